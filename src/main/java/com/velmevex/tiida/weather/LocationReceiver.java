/*
 * Handles a location fix for CitySelectActivity. It stops the client and closes the locating
 * dialog, then looks up the reported district through the weather provider. The provider's
 * district name is returned to the caller as a GPS choice, or a toast is shown when no district
 * came back.
 */
package com.velmevex.tiida.weather;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.draroren.weather.WeatherProviderFactory;
import com.draroren.weather.model.CityInfo;
import com.velmevex.tiida.weather.util.LogUtil;

class LocationReceiver implements BDLocationListener {
	final CitySelectActivity activity;

	LocationReceiver(CitySelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Stopping on the first result keeps the dialog and client in step: one startLocating
		// gives one answer.
		activity.locationClient.stop();
		activity.dismissLocatingDialog();
		String city = location.getDistrict();
		LogUtil.logDebugWithTag(CitySelectActivity.TAG, "onReceiveLocation :District=" + city);
		Log.d(CitySelectActivity.TAG, "Longitude" + location.getLongitude()
				+ "  Latitude" + location.getLatitude());
		// A null or empty district shows a short toast and leaves the activity open.
		if (TextUtils.isEmpty(city)) {
			Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
		} else {
			CityInfo cityInfo = WeatherProviderFactory.getProvider(activity)
					.getCityInfo(city);
			// isGps is true, so CityManagerActivity clears the GPS flag on all other cities.
			activity.finishWithCity(cityInfo.getDistrictCn(),
					true);
		}
		
	}

	/**
	 * POI results are ignored.
	 */
	@Override
	public void onReceivePoi(BDLocation location) {
		
	}

}
