/*
 * Dialog button handler that closes the clicked dialog, whichever button was pressed, and does
 * nothing else.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	DismissDialogListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	}

}
