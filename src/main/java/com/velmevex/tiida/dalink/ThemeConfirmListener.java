/*
 * On OK, maps the fragment's selectedThemeIndex to a theme name: 0 gives default and any other
 * value gives brown. It stores the name under tiida_theme, notifies themeChangeListener and then
 * dismisses the dialog.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

class ThemeConfirmListener implements DialogInterface.OnClickListener {

    final ThemeChoiceDialog dialogFragment;
    
    ThemeConfirmListener(ThemeChoiceDialog themeChoiceDialog) {
        this.dialogFragment = themeChoiceDialog;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        String newTheme = dialogFragment.settingsFragment.selectedThemeIndex == 0 ? "default_theme" : "brown_theme";
        
        PreferenceManager.getDefaultSharedPreferences(dialogFragment.getActivity().getApplicationContext()).edit()
            .putString("tiida_theme", newTheme).apply();
        // apply() has already updated the in-memory preferences, so the listener reads the new
        // value even while the disk write is still pending.
        dialogFragment.settingsFragment.themeChangeListener.onThemeChanged();
        
        dialogFragment.dismiss();
    }

}
