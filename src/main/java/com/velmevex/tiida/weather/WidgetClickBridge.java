/*
 * Routes the observe widget's done callback to the fragment, which opens the city manager screen.
 */
package com.velmevex.tiida.weather;

import com.velmevex.tiida.weather.view.OnDoneListener;

class WidgetClickBridge implements OnDoneListener{
	
	final WeatherFragment fragment;

	WidgetClickBridge(WeatherFragment f) {
		fragment=f;
	}

	@Override
	public void onDone() {
		fragment.openCityManager();
	}

}
