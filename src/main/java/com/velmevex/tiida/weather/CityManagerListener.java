/*
 * Turns taps and deletions in the city manager list into navigation and removal, using the
 * activity's cities list as the source of positions.
 */
package com.velmevex.tiida.weather;

import android.content.Intent;

import com.velmevex.tiida.weather.adapter.ManagerListener;
import com.velmevex.tiida.weather.entity.City;

class CityManagerListener implements ManagerListener {
	
	final CityManagerActivity activity;
	
	CityManagerListener(CityManagerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(int position) {
		// With three cities, position 3 is the slot after the last city and opens city selection
		// instead of a detail view.
		if (position == activity.cities.size()) {
			Intent intent = new Intent(activity, CitySelectActivity.class);
			activity.startActivityForResult(intent, 0);
		} else {
			City city = activity.cities.get(position);
			activity.openDetail(city);
		}
	}

	@Override
	public void onItemDelete(int position) {
		// The list shrinks before the adapter refresh and the storage delete, so later positions
		// shift down by one.
		City city = activity.cities.remove(position);
		activity.cityAdapter.setCities(activity.cities);
		WeatherManager.getInstance(activity).removeCity(city.getCity());
		if (activity.cities.size() == 0) {
			activity.cityAdapter.exitEditMode();
		}
	}

}
