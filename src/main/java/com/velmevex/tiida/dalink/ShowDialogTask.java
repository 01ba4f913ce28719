/*
 * Shows the input-device dialog when profile 4 is disconnected while the activity's state is
 * connected, unless the dialog is missing or already showing.
 */
package com.velmevex.tiida.dalink;

import android.bluetooth.BluetoothProfile;

class ShowDialogTask implements Runnable {
	final CarActivity activity;
	
	ShowDialogTask(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
        if (activity.linkManager.getProfileState(4) == BluetoothProfile.STATE_DISCONNECTED
        		&& activity.state == BluetoothProfile.STATE_CONNECTED) {
            if (activity.inputDeviceDialog != null && !activity.inputDeviceDialog.isShowing()) {
            	activity.inputDeviceDialog.show();
            }
        }
	}

}
