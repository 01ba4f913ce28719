/*
 * Re-themes the settings activity after a theme change. It reads tiida_theme from the default
 * preferences and stops if the value equals the activity's current themeName. Otherwise it applies
 * the matching style, rebuilds the content view and re-attaches the settings fragment.
 */
package com.velmevex.tiida.dalink;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

class SettingsThemeRefresher implements ThemeChangeListener {

    final SettingsActivity settingsActivity;
    
    SettingsThemeRefresher(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
    
    @Override
    public void onThemeChanged() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settingsActivity.getApplicationContext());
        String newThemeName = prefs.getString("tiida_theme", "default_theme");
        
        if (! newThemeName.equals(settingsActivity.themeName)) {
            settingsActivity.themeName = newThemeName;
        } else {
            return;
        }
        
        if (settingsActivity.themeName.equals("default_theme")) {
            settingsActivity.setTheme(R.style.settings_activity_default_theme);
        } else {
            settingsActivity.setTheme(R.style.settings_activity_brown_theme);
        }
        ((RelativeLayout) settingsActivity.findViewById(R.id.preference_container)).removeView(settingsActivity.preferenceView);
        // The preference view was first removed from the old container, so it has no parent when
        // added to the new layout's container. Detaching and re-attaching the fragment then
        // rebuilds its views under the new style.
        settingsActivity.setContentView(R.layout.settings_layout);
        ((RelativeLayout) settingsActivity.findViewById(R.id.preference_container)).addView(settingsActivity.preferenceView);
        settingsActivity.getFragmentManager().beginTransaction().detach(settingsActivity.settingsFragment).attach(settingsActivity.settingsFragment).commit();
    }

}
