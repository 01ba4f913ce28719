/*
 * Dialog button handler that stops the chat service through the CarActivity; the dialog is not
 * dismissed here.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class ReconnectClickListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	ReconnectClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.stopChatService();
	}

}
