/*
 * Dialog button handler that asks the CarActivity to open its navigation-app picker, then closes
 * the clicked dialog.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	ConfirmClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.launchNavigationPicker();
		dialog.dismiss();
	}
}
