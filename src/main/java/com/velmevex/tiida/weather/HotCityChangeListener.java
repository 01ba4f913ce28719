/*
 * Routes a submitted hot-city string: the first entry of the hot_cities array starts locating
 * behind a dialog, and any other string finishes selection with that city.
 */
package com.velmevex.tiida.weather;

import com.velmevex.tiida.weather.util.LogUtil;
import com.velmevex.tiida.weather.view.OnSubmitListener;

class HotCityChangeListener implements OnSubmitListener {
	
	final CitySelectActivity activity;
	
	HotCityChangeListener(CitySelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSubmit(String city) {
		// Uses an exact match against the array's first entry, so any other text, including null,
		// is passed on as a city.
		if(activity.getResources().getStringArray(ArrayIds.hot_cities)[0].equals(city)){
			activity.showLocatingDialog();
			activity.startLocating();
		}else{
			LogUtil.logDebugWithTag(CitySelectActivity.TAG, "city=" + city);
			activity.finishWithCity(city, false);
		}
	}

	
}
