/*
 * Drives the main weather screen. Each onResume rebuilds cities from WeatherManager's cursor,
 * picks the fling view's remembered page (0 if out of range) and shows that city's cached weather,
 * requesting it when none is cached. Between onStart and onStop the fragment is a WeatherManager
 * listener, and its callbacks become handler messages (0 updated, 1 failed) so
 * WeatherFragmentHandler can redraw or show a toast. The bridge classes reach its package-private
 * cities, flingView and observeWidget, and onStop stores the current page as "weather_item_index".
 */
package com.velmevex.tiida.weather;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroren.weather.WeatherError;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.util.LogUtil;
import com.velmevex.tiida.weather.view.FlingAdapter;
import com.velmevex.tiida.weather.view.FlingView;
import com.velmevex.tiida.weather.view.ForecastWidget;
import com.velmevex.tiida.weather.view.ObserveWidget;
import com.velmevex.tiida.weather.view.OnDoneListener;
import com.velmevex.tiida.weather.view.TimeLayout;

import java.util.ArrayList;
import java.util.List;

public class WeatherFragment extends Fragment implements WeatherListener{
	List<City> cities=new ArrayList<City>();
	FlingView flingView;
	ObserveWidget observeWidget;
	private ForecastWidget forecastWidget;
	private TimeLayout timeLayout;
	private Handler handler=new WeatherFragmentHandler(this);
	private FlingAdapter pagerAdapter=new FlingAdapterBridge(this);
	private OnDoneListener widgetListener=new WidgetClickBridge(this);
	
	private void loadCities(){
		cities.clear();
		// The cursor is read by position below (0 city, 1 isgps, 2 has_data, 3 update_time), so
		// this order must match those indexes.
		String [] columns=new String[]{"city", "isgps", "has_data", "update_time"};
		Cursor cursor = WeatherManager.getInstance(getActivity()).queryCities(columns);
		if (cursor != null) {
			while(cursor.moveToNext()){
				City city=new City();
				city.setCity(cursor.getString(0));
				// Only 1 counts as true; 0 or any other stored value gives false.
				city.setGps(cursor.getInt(1) == 1);
				city.setHasData(cursor.getInt(2)==1);
				city.setUpdateTime(cursor.getLong(3));
				cities.add(city);
			}
			cursor.close();
		}
		int size = cities.size();
		flingView.setAdapter(pagerAdapter);
		if(size>0){
			int i = flingView.getWeatherItemIndex();
			// The saved page can pass the last city after removals in the city manager.
			if (i >= size) {
				// E.g. with two cities left and a saved index of 2, page 0 is shown, not the last
				// city.
				i = 0;
			}
			flingView.setCurrentItem(i);
			City city=cities.get(i);
			observeWidget.setCity(city);
			WeatherData wd = WeatherManager.getInstance(getActivity()).getWeather(city.getCity());
			updateUi(city, wd);
		}else{
			// With no cities: show the select-city prompt and the clock layout, hide the forecast
			// and clear the widget's weather.
			observeWidget.setCity(StringIds.city_select);
			timeLayout.setVisibility(View.VISIBLE);
			forecastWidget.setVisibility(View.GONE);
			observeWidget.bindWeather(null, null);
		}
	}
	
	/**
	 * Callers must pass an index within cities; an empty list is ignored. Called by the fling
	 * bridge on a page change and by the handler after an update.
	 */
	final void showCity(int index){
		if(cities.size()!=0){
			City city=cities.get(index);
			observeWidget.setCity(city);
			WeatherData wd = WeatherManager.getInstance(getActivity()).getWeather(city.getCity());
			updateUi(city, wd);
		}
	}
	
	private void updateUi(City city, WeatherData wd){
		LogUtil.logDebug("weather fragment update ui city="+city.getCity());
		// With no cached data, the clock is shown instead of the forecast and WeatherManager is
		// asked to fetch this city.
		if(wd==null){
			timeLayout.setVisibility(View.VISIBLE);
			forecastWidget.setVisibility(View.GONE);
			observeWidget.bindWeather(city, wd);
			WeatherManager.getInstance(getActivity()).requestWeather(city.getCity(), getActivity());
		}else{
			timeLayout.setVisibility(View.GONE);
			forecastWidget.setVisibility(View.VISIBLE);
			observeWidget.bindWeather(city, wd);
			forecastWidget.bindForecast(wd);
		}
	}
	
	final void openDetail(){
		if(cities.size()>0){
			Intent intent = new Intent(getActivity(), WeatherDetailActivity.class);
			// The current fling page chooses the city sent as the "city" extra, so it must be a
			// valid index into cities.
			int currentItem = flingView.getCurrentItem();
			String city = cities.get(currentItem).getCity();
			LogUtil.logDebug("current item="+currentItem+"  city="+city);
			intent.putExtra("city", city);
			startActivity(intent);
		}
	}
	
	final void openCityManager(){
		startActivity(new Intent(getActivity(), CityManagerActivity.class));
	}
	
	@Override
	public void onWeatherUpdated(String cityName, WeatherData wData) {
		// The handler ignores wData and cityName and redraws the current page from cache, so an
		// update for any city triggers a redraw.
		Message message=new Message();
		message.obj=wData;
		message.what=0;
		handler.sendMessage(message);
	}

	@Override
	public void onWeatherFailed(String cityName, WeatherError error) {
		// Only the error is sent; the failed city's name is dropped.
		Message message=new Message();
		message.obj=error;
		message.what=1;
		handler.sendMessage(message);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(LayoutIds.weather_main, null);
		flingView=(FlingView)view.findViewById(ViewIds.observe);
		forecastWidget=(ForecastWidget)view.findViewById(ViewIds.forecast);
		timeLayout=(TimeLayout)view.findViewById(ViewIds.timelayout);
		// Inflated apart from the main layout and not added to it here; the fling bridge hands
		// this single widget to the fling view as its current view.
		observeWidget=(ObserveWidget)inflater.inflate(LayoutIds.widget_observe, null);
		observeWidget.setOnObserveClickListener(widgetListener);
		observeWidget.setOnClickListener(new WeatherPageClickListener(this));
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume picks up city changes made while this screen was hidden.
		loadCities();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with the removal in onStop, so callbacks only arrive while the fragment is
		// started.
		WeatherManager.getInstance(getActivity()).addListener(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		WeatherManager.getInstance(getActivity()).removeListener(this);
		PreferenceManager
		.getDefaultSharedPreferences(getActivity())
		.edit()
		.putInt("weather_item_index", flingView.getCurrentItem())
		.apply();
	}

}
