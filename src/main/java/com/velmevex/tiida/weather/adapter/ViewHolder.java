/*
 * Cached child views of one city manager row, stored as the row view's tag so recycled rows skip
 * repeated view lookups.
 */
package com.velmevex.tiida.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView weatherText;
	ImageView icon;
	ImageView deleteButton;
	ImageView addButton;
	TextView tempText;
	TextView cityText;
	TextView releaseText;
	View emptyView;
	View weatherArea;
	View gpsIcon;
	final CityManagerAdapter adapter;

	ViewHolder(CityManagerAdapter adapter) {
		this.adapter = adapter;
	}
}
