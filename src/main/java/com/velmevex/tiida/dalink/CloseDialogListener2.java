package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses its dialog.
 */
class CloseDialogListener2 implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	CloseDialogListener2(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	}

}
