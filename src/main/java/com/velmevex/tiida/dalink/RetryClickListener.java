/*
 * Dialog button handler that calls stopChatService on the CarActivity for any button, as
 * ReconnectClickListener does.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final CarActivity activity;
	
	RetryClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.stopChatService();
	}

}
