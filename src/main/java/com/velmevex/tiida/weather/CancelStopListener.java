/*
 * Stops the activity's shared location client when a dialog is cancelled, so locating ends along
 * with that dialog.
 */
package com.velmevex.tiida.weather;

import android.content.DialogInterface;

class CancelStopListener implements DialogInterface.OnCancelListener {
	
	final CitySelectActivity activity;
	
	CancelStopListener(CitySelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.locationClient.stop();
	}

}
