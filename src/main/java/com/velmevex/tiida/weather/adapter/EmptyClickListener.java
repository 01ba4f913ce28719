/*
 * Click handler for a city row without weather data; it reports the position as a selection and,
 * unlike the weather-area handler, ignores edit mode.
 */
package com.velmevex.tiida.weather.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final CityManagerAdapter adapter;
	private final int position;

	EmptyClickListener(CityManagerAdapter managerAdapter, int position) {
		this.adapter = managerAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemSelected(position);
		}
	}
}
