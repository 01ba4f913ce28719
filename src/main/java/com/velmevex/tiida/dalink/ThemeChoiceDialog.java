/*
 * Single-choice dialog for picking the theme. It preselects the stored tiida_theme and copies that
 * index into the settings fragment's selectedThemeIndex. ThemeSelectListener updates the index on
 * each tap, ThemeConfirmListener reads it on OK, and cancel just closes the dialog.
 */
package com.velmevex.tiida.dalink;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class ThemeChoiceDialog extends DialogFragment {

    SettingsFragment settingsFragment;

    /** For the framework, which re-creates the dialog after the activity is re-created. */
    public ThemeChoiceDialog() {
        super();
    }
    
    ThemeChoiceDialog(SettingsFragment settingsFragment) {
        super();
        this.settingsFragment = settingsFragment;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        CharSequence[] themeItems = {getResources().getString(R.string.text_default_theme),
                getResources().getString(R.string.text_brown_theme) };
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        String thisTheme = prefs.getString("tiida_theme", "default_theme");
        // Any stored value other than default_theme selects the brown item, index 1.
        int checkedItemIndex = thisTheme.equals("default_theme") ? 0 : 1;                
        // When no fragment was passed in, the one held by the hosting SettingsActivity is used,
        // which assumes that activity is the host.
        if (settingsFragment == null) {
            settingsFragment = ((SettingsActivity) getActivity()).settingsFragment;
        }
        settingsFragment.selectedThemeIndex = checkedItemIndex;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.preference_theme_text)
               .setPositiveButton(R.string.alertdialog_ok, new ThemeConfirmListener(this))
               .setNegativeButton(R.string.alertdialog_cancel, null)
               .setSingleChoiceItems(themeItems, checkedItemIndex, new ThemeSelectListener(this));
        return builder.create();
    }
}
