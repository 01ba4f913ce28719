/*
 * Click handler for a city row's delete button, which is shown only in edit mode; it reports the
 * bound position through onItemDelete.
 */
package com.velmevex.tiida.weather.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final CityManagerAdapter adapter;
	private final int position;

	DeleteClickListener(CityManagerAdapter managerAdapter, int position) {
		this.adapter = managerAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemDelete(position);
		}
	}
}
