/*
 * Dialog button handler that calls stopChatService on the CarActivity; it does not dismiss the
 * dialog itself.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	ExitClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        activity.stopChatService();
	}

}
