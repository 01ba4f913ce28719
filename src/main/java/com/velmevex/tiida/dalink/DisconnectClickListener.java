package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class DisconnectClickListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	DisconnectClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // Disconnects when a service is bound, then replaces this dialog with the connecting
        // dialog if one exists.
        if (activity.bluetoothService != null) {
            activity.bluetoothService.disconnect();
        }
        dialog.dismiss();

        if (activity.connectingDialog != null) {
            activity.connectingDialog.show();
        }
	}

}
