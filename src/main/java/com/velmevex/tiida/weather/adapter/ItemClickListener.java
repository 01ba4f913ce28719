/*
 * Click handler for a city row's weather area; it reports the position as a selection only outside
 * edit mode, so these taps do nothing while deleting.
 */
package com.velmevex.tiida.weather.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final CityManagerAdapter adapter;
	private final int position;

	ItemClickListener(CityManagerAdapter managerAdapter, int position) {
		this.adapter = managerAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			if (!adapter.editMode) {
				adapter.listener.onItemSelected(position);
			}
		}
	}
}
