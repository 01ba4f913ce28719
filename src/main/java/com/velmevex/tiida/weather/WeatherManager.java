/*
 * Keeps one shared manager that serves weather per city name, checking an in-memory map first and
 * the SQLite store second. requestWeather resolves the name to a CityInfo and schedules a task.
 * Its results reach WeatherResponseForwarder, which stores them through putWeather and then
 * notifies every registered WeatherListener. initialize replaces the shared instance and also
 * prepares the city database, which getInstance alone never does.
 */
package com.velmevex.tiida.weather;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.draroren.weather.TaskScheduler;
import com.draroren.weather.WeatherCallback;
import com.draroren.weather.WeatherProviderFactory;
import com.draroren.weather.WeatherTask;
import com.draroren.weather.model.CityInfo;
import com.draroren.weather.model.IndexInfo;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.draroren.weather.model.WeatherForecast;
import com.velmevex.tiida.weather.db.WeatherDbHelper;
import com.velmevex.tiida.weather.entity.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WeatherManager {
	/**
	 * getWeather fills this map lazily and putWeather replaces entries; within one instance only
	 * removeCity drops them, so it grows with each distinct city name looked up.
	 */
	private final Map<String, WeatherData> weatherCache;
	private static WeatherManager instance = null;
	/**
	 * Field initializers run before the constructor body, so listeners is still null here; the
	 * forwarder only stores the manager and reads listeners later, when a response arrives.
	 */
	private WeatherCallback responseListener = new WeatherResponseForwarder(
			this);
	private WeatherDbHelper dbHelper;
	/**
	 * Package-private so the forwarder can iterate it. Adding the same listener twice has no
	 * effect, and changing the set from inside a callback can throw
	 * ConcurrentModificationException.
	 */
	Set<WeatherListener> listeners;
	private TaskScheduler requestTracker;

	private WeatherManager(Context context) {
		weatherCache = new HashMap<String, WeatherData>();
		listeners = new HashSet<WeatherListener>();
		requestTracker = new TaskScheduler();
		dbHelper = new WeatherDbHelper(context);
	}

	public static void initialize(Context context) {
		instance = new WeatherManager(context);
		WeatherProviderFactory.initCityDatabase(context);
	}

	/**
	 * Creates an instance only when none exists and skips initCityDatabase, so a later initialize
	 * call still replaces this instance along with its cache and listeners.
	 */
	public static WeatherManager getInstance(Context context) {
		if (instance == null) {
			instance = new WeatherManager(context);
		}
		return instance;
	}

	/**
	 * Returns every row of the city table with the requested columns; the caller owns the cursor
	 * and must close it.
	 */
	public Cursor queryCities(String[] columns) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		return db.query("city", columns, null, null, null,
				null, null);
	}

	public List<City> getCities() {
		List<City> cities = null;
		String columns[] = {
				"city",
				"isgps",
				"has_data",
				"update_time"
		};
		// Columns are read by index, so their order in columns must match the four getters below.
		Cursor cursor = dbHelper.getReadableDatabase().query(
				"city", columns, null, null, null, null,
				null);
		if (cursor != null) {
			cities = new ArrayList<City>(cursor.getCount());
			while (cursor.moveToNext()) {
				City city = new City();
				city.setCity(cursor.getString(0));
				city.setGps(cursor.getInt(1) == 1);
				city.setHasData(cursor.getInt(2) == 1);
				city.setUpdateTime(cursor.getLong(3));
				cities.add(city);
			}
			cursor.close();
		}
		// Returns null only when the query yields no cursor; an empty table gives an empty list.
		return cities;
	}

	public void addListener(WeatherListener listener) {
		listeners.add(listener);
	}

	public void removeCity(String city) {
		weatherCache.remove(city);
		dbHelper.deleteCity(city);
	}

	public void requestWeather(final String city, Context context) {
		WeatherTask task = WeatherProviderFactory.createTask(
				WeatherProviderFactory.getProvider(context).findCity(city),
				responseListener);
		requestTracker.schedule(task);
	}

	public synchronized void putWeather(String city, WeatherData weatherData) {
		weatherCache.put(city, weatherData);
		dbHelper.saveWeather(weatherData);
	}

	public boolean updateCityFlag(String city, boolean isGps) {
		return dbHelper.setCityGps(city, isGps);
	}

	public WeatherData getWeather(String city) {
		// Checks the cache first. On a miss the data is rebuilt from four database lookups, so the
		// first call for a city reads the database while later calls return the same cached
		// object.
		WeatherData data = weatherCache.get(city);
		if (data == null) {
			CityInfo info = dbHelper.findCity(city);
			// Without a stored city row the method returns null and caches nothing, so the next
			// call queries the database again.
			if (info == null) {
				return null;
			}
			LiveWeather observations = dbHelper.findObservation(city);
			IndexInfo lifeindex = dbHelper.findLifeIndex(city);
			WeatherForecast forecasts = dbHelper.findForecast(city);

			data = new WeatherData();
			data.setCity(info);
			data.setLiveWeather(observations);
			data.setIndexInfo(lifeindex);
			data.setForecast(forecasts);
			weatherCache.put(city, data);
		}
		return data;
	}

	public void removeListener(WeatherListener listener) {
		listeners.remove(listener);
	}

	public boolean isUpdating(String city) {
		return requestTracker.isRunning(city);
	}

}
