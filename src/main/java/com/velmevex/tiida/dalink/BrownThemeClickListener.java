/*
 * Switches the guide screen to the brown theme when the brown option is tapped. It marks that
 * option selected and the default option not, and stores brown_theme under tiida_theme in the
 * default shared preferences. It then restyles the activity's page image, start button and the
 * given root view.
 */
package com.velmevex.tiida.dalink;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

class BrownThemeClickListener implements View.OnClickListener {

    final GuideActivity activity;
    private final TextView brownTextView;
    private final TextView defaultTextView;
    private final View rootView;

    BrownThemeClickListener(GuideActivity guideActivity, TextView brownTextView, TextView defaultTextView, View rootView) {
        this.activity = guideActivity;
        this.brownTextView = brownTextView;
        this.defaultTextView = defaultTextView;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        
        // Tapping the option that is already chosen does nothing, so the preference is not
        // rewritten.
        if (brownTextView.isSelected()) {
            return;
        }
        
        defaultTextView.setSelected(false);
        brownTextView.setSelected(true);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        prefs.edit().putString("tiida_theme", "brown_theme").apply();
        
        activity.pageImage.setSelected(true);
        activity.startButton.setBackgroundResource(R.drawable.brown_selector_bg_button);
        
        rootView.setBackgroundResource(R.drawable.brown_bg_main);
    }

}
