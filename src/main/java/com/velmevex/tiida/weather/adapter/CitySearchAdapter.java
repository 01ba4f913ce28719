/*
 * List adapter for city search suggestions, filled by CityFilter. The filter reads the context and
 * list fields directly and replaces the list through setCities, which refreshes the view. Each row
 * shows the city's name and province joined by a hyphen.
 */
package com.velmevex.tiida.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.draroren.weather.model.CityInfo;
import com.velmevex.tiida.weather.LayoutIds;
import com.velmevex.tiida.weather.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends BaseAdapter implements Filterable{

	private LayoutInflater inflater;
	Filter filter = new CityFilter(this);
	
	/**
	 * Starts empty so getCount is zero before any search; CityFilter clears this list in place
	 * when the query is empty.
	 */
	List<CityInfo> cities = new ArrayList<CityInfo>();
	Context context;
	
	public CityInfo getCity(int position){
		return cities.get(position);
	}
	
	
	public List<CityInfo> getCities(){
		return cities;
	}
	
	public void setCities(List<CityInfo> cities){
		this.cities = cities;
		notifyDataSetChanged();
	}
	
	public CitySearchAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the row positions, so they change whenever a new result list is set.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.select_city_item, null);
		}
		TextView textView = (TextView) convertView.findViewById(ViewIds.item_title);
		CityInfo city = cities.get(position);
		// String.valueOf turns a null name into the text "null" instead of throwing.
		textView.setText(new StringBuilder(String.valueOf(city.getNameCn())).append("-").append(city.getProvCn()).toString());
		return convertView;
	}

}
