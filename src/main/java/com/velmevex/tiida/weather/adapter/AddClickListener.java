/*
 * Click handler for the city manager's trailing add row; it passes its position to the adapter's
 * listener as a selection, when one is set.
 */
package com.velmevex.tiida.weather.adapter;

import android.view.View;

class AddClickListener implements View.OnClickListener {
	final CityManagerAdapter adapter;
	private final int position;

	AddClickListener(CityManagerAdapter managerAdapter, int position) {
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
