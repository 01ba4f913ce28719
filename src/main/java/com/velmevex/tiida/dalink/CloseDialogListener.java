/*
 * Dismisses the dialog that owns the clicked button. It is the close button of the dialog shown
 * when a home-screen app is already present.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

	final SettingsFragment settingsFragment;
	
	CloseDialogListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
