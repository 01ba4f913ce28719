/*
 * Passes every change of the force-landscape check box straight to the fragment's VehicleSettings.
 */
package com.velmevex.tiida.dalink;

import android.widget.CompoundButton;

class ForceLandscapeListener implements CompoundButton.OnCheckedChangeListener {

	final SettingsFragment fragment;

	ForceLandscapeListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.vehicleSettings.setForceLandscape(isChecked);
	}

}
