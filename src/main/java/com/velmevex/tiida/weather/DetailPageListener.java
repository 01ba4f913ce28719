package com.velmevex.tiida.weather;

import android.support.v4.view.db;

class DetailPageListener implements db {
	final WeatherDetailActivity activity;

	DetailPageListener(WeatherDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Moves the page indicator to the given position.
	 */
	@Override
	public void a(int position) {
		activity.indicator.setCurr(position);
	}

	/**
	 * Intentionally empty; only the position callback matters here.
	 */
	@Override
	public void a(int position, float offset, int offsetPixels) {
	}

	@Override
	public void b(int state) {
	}

}
