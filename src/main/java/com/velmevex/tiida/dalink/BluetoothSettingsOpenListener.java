/*
 * Dialog button handler that behaves like BluetoothSettingsClickListener: it opens the system
 * Bluetooth settings through the CarActivity, then closes the clicked dialog for any button.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class BluetoothSettingsOpenListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	BluetoothSettingsOpenListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        activity.startActivity(intent);
        dialog.dismiss();
	}

}
