/*
 * Callbacks the city manager adapter raises for row taps and deletions.
 */
package com.velmevex.tiida.weather.adapter;

public interface ManagerListener {
	void onItemSelected(int position);
	void onItemDelete(int position);
}
