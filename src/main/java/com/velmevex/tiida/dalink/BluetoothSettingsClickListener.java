/*
 * Dialog button handler that opens the system Bluetooth settings screen from the owning
 * CarActivity, then dismisses the clicked dialog whichever button was pressed.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class BluetoothSettingsClickListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	BluetoothSettingsClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        activity.startActivity(intent);
        dialog.dismiss();
	}

}
