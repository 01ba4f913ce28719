/*
 * Handler for a cancel button that only dismisses the dialog it belongs to and leaves every
 * setting as it was.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final SettingsFragment settingsFragment;
	
	CancelDialogListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
