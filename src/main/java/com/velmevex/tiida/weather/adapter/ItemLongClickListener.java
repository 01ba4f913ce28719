/*
 * Long-press handler shared by all city rows; it switches the adapter into edit mode and redraws
 * so delete buttons appear.
 */
package com.velmevex.tiida.weather.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
	final CityManagerAdapter adapter;

	ItemLongClickListener(CityManagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View arg0) {
		adapter.editMode = true;
		adapter.notifyDataSetChanged();
		// Returning true consumes the long press.
		return true;
	}
}
