package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class DisconnectClickListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	DisconnectClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // Disconnects when the link manager is set, then replaces this dialog with the connecting
        // dialog if one exists.
        if (activity.linkManager != null) {
            activity.linkManager.disconnect();
        }
        dialog.dismiss();

        if (activity.connectingDialog != null) {
            activity.connectingDialog.show();
        }
	}

}
