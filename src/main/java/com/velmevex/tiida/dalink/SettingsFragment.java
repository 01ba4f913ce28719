/*
 * Settings screen built from the settings XML. Three check-box rows call back into bindCheckBox,
 * which loads each state from the SETTINGS preferences or from VehicleSettings and installs a
 * listener that writes changes back. The theme row opens ThemeChoiceDialog, which shares
 * selectedThemeIndex with this fragment and reports a confirmed choice through
 * themeChangeListener. The download row opens a dialog about a home-screen app.
 */
package com.velmevex.tiida.dalink;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.widget.CheckBox;

import com.draroren.dalink.VehicleSettings;

import java.util.List;

public class SettingsFragment extends PreferenceFragment implements
		Preference.OnPreferenceClickListener, CheckBoxCallback {
	
	/**
	 * Set through setThemeChangeListener. ThemeConfirmListener calls it after saving a theme, so
	 * it must be set before the theme dialog is confirmed.
	 */
	ThemeChangeListener themeChangeListener;
	SharedPreferences preferences = null;
	
	private CustomPreference backgroundLaunchPref = null;
	private Preference versionInfoPref = null;
	private CustomPreference forceLandscapePref = null;
	private CustomPreference powerSavingPref = null;
	private Preference downloadLauncherPref = null;
	
	VehicleSettings vehicleSettings = null;
	
	private AlertDialog alertDialog = null;

	/**
	 * Working choice of the theme dialog, 0 for default and 1 for brown. The dialog seeds it from
	 * the stored theme, and its list updates it on each tap.
	 */
	int selectedThemeIndex = 0;
	
	/**
	 * Looks for a home activity in one fixed package. If any is found, an information dialog with
	 * a close button is shown; otherwise the dialog offers cancel or download.
	 */
	private void showLauncherDialog() {
		PackageManager manager = getActivity().getPackageManager();
		Intent intent = new Intent();
		intent.setPackage("com.sonyericsson.home");
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> home = manager.queryIntentActivities(intent, 0);
		
		if (home.size() > 0) {
			alertDialog = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.launcher_alertdialog_title)
				.setMessage(R.string.launcher_alertdialog_already)
				.setNegativeButton(R.string.close, new CloseDialogListener(this))
				.create();
			alertDialog.show();
		} else {
			alertDialog = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.launcher_alertdialog_title)
				.setMessage(R.string.launcher_alertdialog_none)
				.setNegativeButton(R.string.alertdialog_cancel, new CancelDialogListener(this))
				.setPositiveButton(R.string.alertdialog_download, new DownloadLauncherListener(this))
				.create();
			alertDialog.show();
		}
	}
	
	public void setThemeChangeListener(ThemeChangeListener listener) {
	    this.themeChangeListener = listener;
	}

	@Override
	public void bindCheckBox(String key, CheckBox cb) {
		// A recycled row still carries the listener of the row it showed before.
		cb.setOnCheckedChangeListener(null);
		// Rows are told apart by preference key, so bindCheckBox cannot run before onCreate has
		// assigned these fields. A key that matches none of them leaves the box without a
		// listener.
		if (key.equals(backgroundLaunchPref.getKey())) {
			// Background launch counts as on when nothing is stored yet.
			cb.setChecked(preferences.getBoolean(
					"key_background_launch", true));
			cb.setOnCheckedChangeListener(new BackgroundLaunchListener(this));
		} else if (key.equals(forceLandscapePref.getKey())) {
			cb.setChecked(vehicleSettings.isForceLandscape());
			cb.setOnCheckedChangeListener(new ForceLandscapeListener(this));
		} else if (key.equals(powerSavingPref.getKey())) {
			cb.setChecked(vehicleSettings.isPowerSaving());
			cb.setOnCheckedChangeListener(new PowerSavingListener(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.e(SettingsActivity.TAG, "++ ON CREATE ++");

		addPreferencesFromResource(R.xml.settings);

		// The check-box values live in a private SETTINGS file, separate from the default
		// preferences that hold the theme.
		preferences = getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
		vehicleSettings = new VehicleSettings(getActivity());

		backgroundLaunchPref = (CustomPreference) findPreference("background_launch");
		backgroundLaunchPref.setBinder(this);
		versionInfoPref = findPreference("version_info");
		PackageInfo info;
		try {
			info = getActivity().getPackageManager().getPackageInfo(
					getActivity().getPackageName(), 0);
			if (info.versionName != null)
				versionInfoPref.setSummary(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// version summary is left unset
		}
		forceLandscapePref = (CustomPreference) findPreference("force_landscape");
		forceLandscapePref.setBinder(this);
		powerSavingPref = (CustomPreference) findPreference("power_saving");
		powerSavingPref.setBinder(this);
		
		Preference themePreference = findPreference("theme_choice");
		themePreference.setOnPreferenceClickListener(this);
		
		downloadLauncherPref = findPreference("download_launcher");
		downloadLauncherPref.setOnPreferenceClickListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		boolean result = true;
		
		// Keys are compared ignoring case. Any other key returns false, which leaves the click to
		// default handling.
		if (preference.getKey().equalsIgnoreCase("download_launcher")) {
			showLauncherDialog();
		} else if (preference.getKey().equalsIgnoreCase("theme_choice")) {
			
			ThemeChoiceDialog dialog = new ThemeChoiceDialog(this);
			dialog.show(getFragmentManager(), "theme_choice_dialog");
		} else {
			result = false;
		}
		
		return result;
	}
}
