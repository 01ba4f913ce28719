/*
 * Runs CityManagerActivity's weather results on the handler's thread: message 0 refreshes the city
 * grid, 1 shows a short toast, and any other code is ignored.
 */
package com.velmevex.tiida.weather;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CityManagerHandler extends Handler {
	final CityManagerActivity activity;

	CityManagerHandler(CityManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Depends on cityAdapter having been set by loadCities during onCreate.
			activity.cityAdapter.notifyDataSetChanged();
			break;
		case 1:
			Toast.makeText(activity, "网络不给力", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
