/*
 * Shows a themed settings screen. The saved tiida_theme picks the style before the layout is set,
 * and a preference layout is inflated into preference_container. SettingsFragment is placed in
 * preference_layout with a SettingsThemeRefresher as its theme-change listener. Back and home
 * clicks both just finish the activity.
 */
package com.velmevex.tiida.dalink;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

public class SettingsActivity extends Activity {

	static final String TAG = SettingsActivity.class.getSimpleName();

	SettingsFragment settingsFragment;
	String themeName;
	
	View preferenceView;

	public void onBackClick(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		themeName = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getString("tiida_theme",
						"default_theme");

		if (themeName.equals("default_theme")) {
			setTheme(R.style.settings_activity_default_theme);
		} else {
			setTheme(R.style.settings_activity_brown_theme);
		}
		setContentView(R.layout.settings_layout);
		preferenceView = getLayoutInflater().inflate(
				R.layout.settings_preference_layout, null);
		((RelativeLayout) findViewById(R.id.preference_container))
				.addView(preferenceView);
		// Create the settings fragment.
		settingsFragment = new SettingsFragment();
		// The listener is set before the transaction commits, so it is in place before the
		// fragment is attached.
		settingsFragment
				.setThemeChangeListener(new SettingsThemeRefresher(this));
		// Show the settings fragment.
		getFragmentManager().beginTransaction()
				.replace(R.id.preference_layout, settingsFragment).commit();
	}

	public void onHomeClick(View view) {
		finish();
	}
}
