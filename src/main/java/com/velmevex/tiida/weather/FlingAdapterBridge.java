/*
 * Lets the fling view page through the fragment's cities: cities.size() pages share the single
 * observeWidget, and moving to a position redraws it through showCity.
 */
package com.velmevex.tiida.weather;

import android.view.View;

import com.velmevex.tiida.weather.view.FlingAdapter;

class FlingAdapterBridge implements FlingAdapter {
	
	final WeatherFragment fragment;

	FlingAdapterBridge(WeatherFragment f) {
		fragment=f;
	}

	@Override
	public View getCurrentView() {
		return fragment.observeWidget;
	}

	@Override
	public void updateView(View view, int position) {
		fragment.showCity(position);
	}
	
	@Override
	public int getCount() {
		return fragment.cities.size();
	}

}
