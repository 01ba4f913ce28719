/*
 * Drives city search for CitySearchAdapter. The Filter framework runs performFiltering off the UI
 * thread, where the weather provider is queried, and then publishResults on the UI thread, which
 * hands the resulting list to the adapter.
 */
package com.velmevex.tiida.weather.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.draroren.weather.WeatherProviderFactory;
import com.draroren.weather.model.CityInfo;

import java.util.HashMap;
import java.util.List;

class CityFilter extends Filter {
	final CitySearchAdapter adapter;

	CityFilter(CitySearchAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence cons) {
		FilterResults results = new FilterResults();
		// An empty or null query leaves values null, which publishResults treats as a request to
		// clear the list.
		if (!TextUtils.isEmpty(cons)) {
			String searchText = cons.toString().toUpperCase();
			
			List<CityInfo> cities = WeatherProviderFactory.getProvider(adapter.context).searchCities(searchText);
			// The result list travels to publishResults wrapped in a map under the key "cities".
			HashMap<String, List<CityInfo>> map = new HashMap<String, List<CityInfo>>();
			map.put("cities", cities);
			
			
			results.values = map;
		}
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		HashMap<String, List<CityInfo>> map = (HashMap<String, List<CityInfo>>) results.values;
		if (map == null) {
			adapter.cities.clear();
			adapter.notifyDataSetChanged();
		} else {
			List<CityInfo> cities = map.get("cities");
			adapter.setCities(cities);
		}
	}
}
