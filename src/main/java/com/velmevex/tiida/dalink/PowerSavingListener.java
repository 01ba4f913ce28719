/*
 * Passes every change of the power-saving check box straight to the fragment's VehicleSettings.
 */
package com.velmevex.tiida.dalink;

import android.widget.CompoundButton;

class PowerSavingListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingsFragment fragment;
	
	PowerSavingListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.vehicleSettings.setPowerSaving(isChecked);
	}
}
