/*
 * Switches the guide screen back to the default theme when the default option is tapped. It
 * selects that option and deselects brown, and stores default_theme under tiida_theme. It then
 * restores the plain page image, start button and root background.
 */
package com.velmevex.tiida.dalink;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

class DefaultThemeClickListener implements View.OnClickListener {
    
    final GuideActivity activity;
    private final TextView defaultTextView;
    private final TextView brownTextView;
    private final View rootView;

   DefaultThemeClickListener(GuideActivity guideActivity, TextView defaultTextView, TextView brownTextView, View rootView) {
        this.activity = guideActivity;
        this.defaultTextView = defaultTextView;
        this.brownTextView = brownTextView;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        
        // Tapping the option that is already chosen does nothing, so the preference is not
        // rewritten.
        if (defaultTextView.isSelected()) {
            return;
        }
        
        defaultTextView.setSelected(true);
        brownTextView.setSelected(false);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        prefs.edit().putString("tiida_theme", "default_theme").apply();
        
        activity.pageImage.setSelected(false);
        activity.startButton.setBackgroundResource(R.drawable.selector_bg_button);
        rootView.setBackgroundResource(R.drawable.bg_main);
    }
}
