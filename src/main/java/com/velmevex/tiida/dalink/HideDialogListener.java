/*
 * Dialog button handler that dismisses the clicked dialog for any button and changes no other
 * state.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class HideDialogListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	HideDialogListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	}

}
