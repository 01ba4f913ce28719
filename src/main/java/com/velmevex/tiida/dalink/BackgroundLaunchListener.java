/*
 * Whenever the background-launch check box changes, its checked state is written straight into the
 * settings fragment's SETTINGS preferences under key_background_launch.
 */
package com.velmevex.tiida.dalink;

import android.widget.CompoundButton;

import com.draroren.codec.PrefsHelper;

class BackgroundLaunchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingsFragment fragment;
	
	BackgroundLaunchListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PrefsHelper.putBoolean(fragment.preferences, "key_background_launch", isChecked);
	}

}
