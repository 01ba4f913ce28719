/*
 * Dialog button handler built with a CarActivity; a click on any button simply dismisses the
 * dialog it came from.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses its dialog.
 */
class NavigationCancelListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	NavigationCancelListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	}

}
