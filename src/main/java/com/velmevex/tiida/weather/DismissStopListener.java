/*
 * Stops the activity's shared location client whenever a dialog is dismissed, however that
 * happens, ending locating with it.
 */
package com.velmevex.tiida.weather;

import android.content.DialogInterface;

class DismissStopListener implements DialogInterface.OnDismissListener {
	
	final CitySelectActivity activity;
	
	DismissStopListener(CitySelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.locationClient.stop();
	}

}
