/*
 * Callbacks for refilling a view for an item index and for reading the current view and item
 * count.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

public interface FlingAdapter {
	void updateView(View view, int index);
	View getCurrentView();
	int getCount();
}
