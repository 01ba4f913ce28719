/*
 * Shows the saved cities in a grid and adds or updates cities that the caller returns to it.
 * onCreate applies the theme from shared preferences, then loads the city rows from WeatherManager
 * into the list behind the adapter. A city arriving in onActivityResult is either merged into its
 * existing entry, or appended and has its weather requested. Weather callbacks come only between
 * onStart and onStop and are posted to CityManagerHandler. The handler refreshes the grid or shows
 * a toast. Back leaves edit mode before it closes the activity.
 */
package com.velmevex.tiida.weather;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.draroren.weather.WeatherError;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.adapter.CityManagerAdapter;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.util.LogUtil;
import com.velmevex.tiida.weather.view.CityGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows and manages the saved cities.
 */
public class CityManagerActivity extends Activity implements View.OnClickListener,WeatherListener {

	/**
	 * The adapter is given this same list, and onActivityResult changes it in place before passing
	 * it back with setCities.
	 */
	List<City> cities = new ArrayList<City>();

	CityManagerAdapter cityAdapter;

	private CityGridView cityGrid;

	/**
	 * Created with the activity as the activity is constructed, so callbacks from WeatherManager
	 * are handed to this handler's thread before they touch views.
	 */
	private Handler handler = new CityManagerHandler(this);


	private void bindViews() {
		cityGrid = (CityGridView) findViewById(ViewIds.city_list);
	}

	/**
	 * The city name goes in the "city" extra, which the detail screen reads to choose its page; a
	 * null city opens it with no extra. This activity then finishes.
	 */
	final void openDetail(City city) {
		Intent detail = new Intent(CityManagerActivity.this, WeatherDetailActivity.class);
		if (null != city) {
			Log.d("devtag", "city=" + city);
			detail.putExtra("city", city.getCity());
		}
		startActivity(detail);
		super.finish();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SharedPreferences deployprefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		String preferencesTheme =deployprefs.getString("tiida_theme", "default_theme");
		// Any stored value other than "default_theme" selects the brown theme; setTheme runs
		// before setContentView so the layout inflates with it.
		if(preferencesTheme.equals("default_theme")){
			setTheme(ThemeIds.weather_default_theme);
		}else{
			setTheme(ThemeIds.weather_brown_theme);
		}
		setContentView(LayoutIds.city_manager);
		bindViews();
		loadCities();
	}


	private void loadCities() {
		// Column order fixes the cursor indices read below: 0 city, 1 isgps, 2 has_data, 3
		// update_time.
		String[] columns = new String[] { "city",
				"isgps", "has_data",
				"update_time" };
		Cursor c = WeatherManager.getInstance(this).queryCities(columns);
		if (null != c) {
			while (c.moveToNext()) {
				City city = new City();
				city.setCity(c.getString(0));
				// Stored flags count as true only when they equal 1; any other value reads as
				// false.
				city.setGps(c.getInt(1) == 1);
				city.setHasData(c.getInt(2) == 1);
				city.setUpdateTime(c.getLong(3));
				cities.add(city);
			}
			c.close();
		}

		cityAdapter = new CityManagerAdapter(this, cities);
		cityAdapter.setListener(new CityManagerListener(this));
		cityGrid.setAdapter(cityAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void handleBack() {
		// Before loadCities has created the adapter, back does nothing.
		if (null != cityAdapter) {
			if (cityAdapter.isEditMode()) {
				cityAdapter.exitEditMode();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onWeatherUpdated(String city, WeatherData weather) {
		// Message 0 makes CityManagerHandler call notifyDataSetChanged.
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onWeatherFailed(String city, WeatherError ex) {
		LogUtil.logDebugWithTag("CityManagerActivity", "http error ="+ex);
		handler.sendEmptyMessage(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the presence of data decides; requestCode and resultCode are not checked.
		if(null != data) {
			String city = data.getStringExtra("city");
			boolean isGps = data.getBooleanExtra("isGps", false);
			boolean needUpdate = WeatherManager
					.getInstance(CityManagerActivity.this).updateCityFlag(city,	isGps);
			// When the returned city is a GPS city, every other entry loses its GPS flag first, so
			// at most one entry is marked GPS. Example: [A gps, B] with B returned as GPS ends as
			// [A, B gps].
			if (isGps) {
				for (City c : cities) {
					if (c.isGps()) {
						c.setGps(false);
					}
				}
			}

			if (!needUpdate) { // city already exists
				for (City c : cities) {
					if (c.getCity().equals(city)) {
						c.setGps(isGps);
						break;
					}
				}
				cityAdapter.setCities(cities);
				return;
			}

			// A new city is added without weather, and the answer to the request reaches
			// onWeatherUpdated, which only redraws the grid.
			City c = new City();
			c.setCity(city);
			c.setGps(isGps);
			cities.add(c);
			WeatherManager.getInstance(this).requestWeather(city, this);
			cityAdapter.setCities(cities);
		}
	}

	public void onBackClick(View v) {
		handleBack();
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	public void onHomeClick(View v) {
        Intent intent=new Intent();
        // Launches an activity of another package by explicit class name; FLAG_ACTIVITY_CLEAR_TOP
        // clears activities above it if it is already in the task.
        intent.setClassName("com.velmevex.tiida.dalink", "com.velmevex.tiida.dalink.CarActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Listening runs from onStart to onStop, so results that arrive while the activity is
		// stopped are not delivered here.
		WeatherManager.getInstance(this).addListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		WeatherManager.getInstance(this).removeListener(this);
	}
}
