/*
 * Stores the last fetched weather for each saved city in a local SQLite database of four tables
 * keyed by city name: city holds the flags, observe the live observation, windex the life indexes
 * and forecast one row per forecast day. setCityGps adds a city with has_data 0, and saveWeather
 * fills the other tables and sets has_data to 1. The find methods read the tables back, and
 * findCity returns a result only once has_data is set. deleteCity removes a city from all four
 * tables, and a schema version change drops and recreates everything.
 */
package com.velmevex.tiida.weather.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.draroren.weather.model.CityInfo;
import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.IndexInfo;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.draroren.weather.model.WeatherForecast;
import com.velmevex.tiida.weather.util.LogUtil;

import java.util.List;

public class WeatherDbHelper extends SQLiteOpenHelper {
	/**
	 * Raising this makes onUpgrade drop and rebuild all tables, losing stored data.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "weather.db";
	/**
	 * These table names must match the literals in onCreate and the raw queries.
	 */
	private static final String TABLE_CITY = "city";
	private static final String TABLE_FORECAST = "forecast";
	private static final String TABLE_LIFEINDEX = "windex";
	private static final String TABLE_OBSERVATION = "observe";

	private static final String KEY_ISGPS = "isgps";
	private static final String KEY_HASDATA = "has_data";
	private static final String KEY_CITY = "city";
	private static final String KEY_UPDATETIME = "update_time";
	private static final String KEY_TEMPCURR = "temp_curr";
	private static final String KEY_WIND = "wind";
	private static final String KEY_HUMIDITY = "humidity";
	private static final String KEY_WINDSPEED = "wind_speed";
	private static final String KEY_OBSERVETIME = "observe_time";
	private static final String KEY_CLOTHE = "clothe";
	private static final String KEY_CLOTHEDETAIL = "clothe_detail";
	private static final String KEY_ZS = "zs";
	private static final String KEY_ZSDETAIL = "zs_detail";
	private static final String KEY_DAYNUM = "day_num";
	private static final String KEY_WEATHERDAY = "weather_day";
	private static final String KEY_WEATHERNIGHT = "weather_night";
	private static final String KEY_TEMPDAY = "temp_day";
	private static final String KEY_TEMPNIGHT = "temp_night";
	private static final String KEY_WINDDAY = "wind_day";
	private static final String KEY_WINDNIGHT = "wind_night";
	private static final String KEY_WINDSPEEDDAY = "wind_speed_day";
	private static final String KEY_WINDSPEEDNIGHT = "wind_speed_night";
	private static final String KEY_SUNRISE = "sun_rise";
	private static final String KEY_SUNSET = "sun_set";
	private static final String KEY_FORECASTTIME = "forecast_time";

	/**
	 * Joins column names as table.column pairs separated by commas; {a,b} with table t gives
	 * "t.a,t.b", and an empty array gives an empty string.
	 */
	private static String qualifyColumns(String[] columns, String table) {
		StringBuilder builder = new StringBuilder();
		int length = columns.length;
		for (int i = 0; i < length; i++) {
			builder.append(table).append(".").append(columns[i]);
			if (i < length - 1) {
				builder.append(",");
			}
		}
		return builder.toString();
	}

	
	
	private static final String qualifiedColumns = new StringBuilder()
	//city table
	.append(qualifyColumns(new String[] { KEY_CITY, KEY_ISGPS, KEY_HASDATA, KEY_UPDATETIME }, TABLE_CITY))
	//observe table
	.append(qualifyColumns(new String[] {KEY_TEMPCURR, KEY_WIND, KEY_HUMIDITY, KEY_WINDSPEED, KEY_OBSERVETIME}, TABLE_CITY))
	//index table
	.append(qualifyColumns(new String[] {KEY_CLOTHE, KEY_CLOTHEDETAIL, KEY_ZS, KEY_ZSDETAIL}, TABLE_CITY))
	//forecast table
	.append(qualifyColumns(new String[] {KEY_WEATHERDAY, KEY_WEATHERNIGHT, KEY_TEMPDAY, KEY_TEMPNIGHT, KEY_WINDDAY, KEY_WINDNIGHT, KEY_WINDSPEEDDAY, KEY_WINDSPEEDNIGHT, 
			KEY_SUNRISE, KEY_SUNSET, KEY_DAYNUM, KEY_FORECASTTIME}, TABLE_CITY))
	.toString();
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The city column is the primary key in city and observe, so each city has at most one row
		// there; windex and forecast have no key, and only saveWeather's choice between insert and
		// update keeps their rows from repeating.
		db.execSQL("CREATE TABLE city (city PRIMARY KEY,isgps INTEGER NOT NULL DEFAULT 0,has_data INTEGER NOT NULL DEFAULT 0,update_time TEXT);");
		db.execSQL("CREATE TABLE observe (city PRIMARY KEY,temp_curr TEXT,wind TEXT,wind_speed TEXT,humidity TEXT,observe_time TEXT);");
		db.execSQL("CREATE TABLE windex (city TEXT,day_num TEXT,clothe TEXT,clothe_detail TEXT,zs TEXT,zs_detail TEXT,uv TEXT,travel TEXT,feel TEXT,car_wash TEXT,cold TEXT,sun_cure TEXT,sports TEXT);");
		// day_num is the 0-based index of the day in the forecast list; findForecast orders by it
		// and saveWeather matches on it when updating.
		db.execSQL("CREATE TABLE forecast (city TEXT,"
				+ "day_num INTEGER," 
				+ "forecast_time TEXT,"
				+ "weather_day TEXT," 
				+ "weather_night TEXT," 
				+ "temp_day TEXT,"
				+ "temp_night TEXT,"
				+ "wind_day TEXT,"
				+ "wind_night TEXT,"
				+ "wind_speed_day TEXT,"
				+ "wind_speed_night TEXT,"
				+ "sun_rise TEXT,"
				+ "sun_set TEXT" + ");");
	}

	public WeatherDbHelper(Context context) {
		// The database is opened on the first getWritableDatabase call, which runs onCreate or
		// onUpgrade as needed.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public CityInfo findCity(String city) {
		SQLiteDatabase db = this.getWritableDatabase();
		CityInfo info = null;
		Cursor cursor = db.query(TABLE_CITY, new String[] { KEY_CITY, KEY_ISGPS, KEY_HASDATA, KEY_UPDATETIME }, "city=?", new String[] { String.valueOf(city) }, null, null, null);
		LogUtil.logDebugWithTag("WeatherDBHelper", "query city="+city);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			int hasData = cursor.getInt(cursor.getColumnIndex(KEY_HASDATA));
			LogUtil.logDebugWithTag("WeatherDBHelper", "hasData="+hasData);
			// A row added by setCityGps but never filled by saveWeather has has_data 0 and yields
			// null, as does a missing row.
			if (hasData != 0) {
				// Column 0 is the city name, the first column in the projection.
				info = new CityInfo(cursor.getString(0));
			}
		}
		cursor.close();
		return info;
	}

	/**
	 * Writes one WeatherData snapshot for its city. The city row is updated or inserted with
	 * has_data 1 and the current time. The observation, index and forecast rows are then inserted
	 * when the city had no data yet, or updated in place when has_data was already 1.
	 */
	public void saveWeather(WeatherData wd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String cityName = wd.getCity().getNameCn();
		// getCount in the condition below loads this row before the update runs, so c.getInt(0)
		// sees has_data as it was before this save.
		Cursor c = db.rawQuery("select has_data from city where city = ?;", new String[] { String.valueOf(cityName) });
		ContentValues cityCv = new ContentValues();
		cityCv.put(KEY_CITY, cityName);
		cityCv.put(KEY_HASDATA, 1);
		cityCv.put(KEY_UPDATETIME, System.currentTimeMillis());
		cityCv.put(KEY_UPDATETIME, System.currentTimeMillis());
		boolean insert = true;
		if (c != null && c.getCount() > 0) {
			// update/insert
			db.update(TABLE_CITY, cityCv, "city=?", new String[] { String.valueOf(cityName) });
			c.moveToFirst();
			// Only an existing row with has_data 1 switches to updating; a row from setCityGps
			// with has_data 0 still gets its detail rows inserted, so after adding a city the
			// first save inserts and the second updates.
			if (c.getInt(0) == 1) {
				insert = false;
			}
		} else {
			// insert
			db.insert(TABLE_CITY, null, cityCv);
		}
		LogUtil.logDebugWithTag("WeatherDBHelper", "c=" + c + "  count=" + c.getCount() + "  column=" + c.getColumnCount() + "  city=" + cityName);
		c.close();
		// Observation and index values come straight from the public fields of the live weather
		// and index objects.
		ContentValues obsegv = new ContentValues();
		LiveWeather lw = wd.getLiveWeather();
		obsegv.put(KEY_CITY, cityName);
		obsegv.put(KEY_HUMIDITY, lw.humidity);
		obsegv.put(KEY_TEMPCURR, lw.temperature);
		obsegv.put(KEY_WIND, lw.windDirection);
		obsegv.put(KEY_WINDSPEED, lw.windLevel);
		obsegv.put(KEY_OBSERVETIME, lw.releaseTime);
		ContentValues lifegv = new ContentValues();
		IndexInfo ii = wd.getIndexInfo();
		lifegv.put(KEY_CITY, cityName);
		lifegv.put(KEY_CLOTHE, ii.ctFirst);
		lifegv.put(KEY_CLOTHEDETAIL, ii.ctSecond);
		lifegv.put(KEY_ZS, ii.zsFirst);
		lifegv.put(KEY_ZSDETAIL, ii.zsSecond);

		ContentValues forecastgv = new ContentValues();
		WeatherForecast wf = wd.getForecast();
		List<DayForecast> forecasts = wf.getForecasts();
		if (insert) {
			db.insert(TABLE_OBSERVATION, null, obsegv);
			db.insert(TABLE_LIFEINDEX, null, lifegv);
			if (forecasts != null) {
				int len = forecasts.size();
				// Each day is stored with day_num set to its list index, 0 for the first day, and
				// with the shared forecast release time.
				for (int i = 0; i < len; ++i) {
					DayForecast df = forecasts.get(i);
					// The same ContentValues is reused, so it is cleared before each day.
					forecastgv.clear();
					forecastgv.put(KEY_CITY, cityName);
					forecastgv.put(KEY_FORECASTTIME, wf.getReleaseTime());
					forecastgv.put(KEY_DAYNUM, i);
					forecastgv.put(KEY_WEATHERDAY, df.getWeatherDay());
					forecastgv.put(KEY_WEATHERNIGHT, df.getWeatherNight());
					forecastgv.put(KEY_TEMPDAY, df.getTempDay());
					forecastgv.put(KEY_TEMPNIGHT, df.getTempNight());
					forecastgv.put(KEY_WINDDAY, df.getWindDay());
					forecastgv.put(KEY_WINDNIGHT, df.getWindNight());
					forecastgv.put(KEY_WINDSPEEDDAY, df.getWindSpeedDay());
					forecastgv.put(KEY_WINDSPEEDNIGHT, df.getWindSpeedNight());
					forecastgv.put(KEY_SUNRISE, df.getSunRise());
					forecastgv.put(KEY_SUNSET, df.getSunSet());
					db.insert(TABLE_FORECAST, null, forecastgv);
				}
			}
		} else {
			db.update(TABLE_OBSERVATION, obsegv, "city=?", new String[] { String.valueOf(cityName) });
			db.update(TABLE_LIFEINDEX, lifegv, "city=?", new String[] { String.valueOf(cityName) });
			if (forecasts != null) {
				int len = forecasts.size();
				for (int i = 0; i < len; ++i) {
					DayForecast df = forecasts.get(i);
					forecastgv.clear();
					forecastgv.put(KEY_CITY, cityName);
					forecastgv.put(KEY_FORECASTTIME, wf.getReleaseTime());
					forecastgv.put(KEY_DAYNUM, i);
					forecastgv.put(KEY_WEATHERDAY, df.getWeatherDay());
					forecastgv.put(KEY_WEATHERNIGHT, df.getWeatherNight());
					forecastgv.put(KEY_TEMPDAY, df.getTempDay());
					forecastgv.put(KEY_TEMPNIGHT, df.getTempNight());
					forecastgv.put(KEY_WINDDAY, df.getWindDay());
					forecastgv.put(KEY_WINDNIGHT, df.getWindNight());
					forecastgv.put(KEY_WINDSPEEDDAY, df.getWindSpeedDay());
					forecastgv.put(KEY_WINDSPEEDNIGHT, df.getWindSpeedNight());
					forecastgv.put(KEY_SUNRISE, df.getSunRise());
					forecastgv.put(KEY_SUNSET, df.getSunSet());
					// Rows are matched by city and day_num, so each day is written over the row
					// inserted earlier at the same index.
					db.update(TABLE_FORECAST, forecastgv, "city=? and " +KEY_DAYNUM +" =?", new String[] { String.valueOf(cityName), String.valueOf(i) });
				}
			}
		}
	}

	/**
	 * Returns true if the city was newly inserted.
	 */
	public boolean setCityGps(String city, boolean isGps) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Clearing the flag on every row first leaves this city as the only one marked GPS when
		// isGps is true.
		if (isGps) {
			ContentValues cv = new ContentValues();
			cv.put(KEY_ISGPS, 0);
			db.update(TABLE_CITY, cv, "isgps = 1", null);
		}

		Cursor c = db.rawQuery("select * from city where city = ?;", new String[] { String.valueOf(city) });
		boolean exists = true;
		// A new city starts with has_data 0, so findCity returns null for it until saveWeather
		// runs.
		if (c != null && c.getCount() == 0) {
			ContentValues cv = new ContentValues();
			cv.put(KEY_CITY, city);
			cv.put(KEY_ISGPS, isGps ? 1 : 0);
			cv.put(KEY_HASDATA, 0);
			db.insert(TABLE_CITY, null, cv);
			exists = false;
		} else {
			// An existing city keeps its has_data and update time; only the flag changes, and
			// isGps false clears it.
			ContentValues cv = new ContentValues();
			cv.put(KEY_ISGPS, isGps ? 1 : 0);
			db.update(TABLE_CITY, cv, "city =?", new String[] { String.valueOf(city) });
		}
		c.close();
		return !exists;
	}

	/**
	 * Setters are filled by projection position: humidity goes to setHumidity, observe_time to
	 * setReleaseTime, temp_curr to setTemperature, wind to setWindDirection and wind_speed to
	 * setWindLevel. The manager list shows the temperature and the release time.
	 */
	public LiveWeather findObservation(String city) {
		SQLiteDatabase db = this.getWritableDatabase();
		LiveWeather obse = null;
		Cursor cursor = db.query(TABLE_OBSERVATION, new String[] { KEY_HUMIDITY, KEY_OBSERVETIME, KEY_TEMPCURR, KEY_WIND,
				KEY_WINDSPEED}, "city=?", new String[] { String.valueOf(city) }, null, null, null);
		// Only the first matching row is read; observe allows one row per city.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			obse = new LiveWeather();
			obse.setHumidity(cursor.getString(0));
			obse.setReleaseTime(cursor.getString(1));
			obse.setTemperature(cursor.getString(2));
			obse.setWindDirection(cursor.getString(3));
			obse.setWindLevel(cursor.getString(4));
		}
		cursor.close();
		return obse;
	}

	public IndexInfo findLifeIndex(String city) {
		SQLiteDatabase db = this.getWritableDatabase();
		IndexInfo info = null;
		// Only the clothing index and its detail are read back, into ctFirst and ctSecond.
		Cursor cursor = db.query(TABLE_LIFEINDEX, new String[] { KEY_CLOTHE, KEY_CLOTHEDETAIL }, "city=?", new String[] { String.valueOf(city) }, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			info = new IndexInfo();
			info.setCtFirst(cursor.getString(0));
			info.setCtSecond(cursor.getString(1));
		}
		cursor.close();
		return info;
	}

	public WeatherForecast findForecast(String city) {
		SQLiteDatabase db = this.getWritableDatabase();
		WeatherForecast wf = null;
		// Rows are ordered by day_num so that cursor positions line up with forecast days, 0 for
		// the first.
		Cursor cursor = db.query(TABLE_FORECAST, new String[] {KEY_WEATHERDAY, KEY_WEATHERNIGHT, KEY_TEMPDAY, KEY_TEMPNIGHT}, "city=?", new String[] { String.valueOf(city) }, null, null, KEY_DAYNUM);
		if (cursor != null && cursor.getCount() > 0) {
			wf = new WeatherForecast();
			// The cursor starts before the first row, so moveToNext visits every row from position
			// 0.
			while (cursor.moveToNext()) {
				DayForecast df = new DayForecast();
				df.setWeatherDay(cursor.getString(0));
				df.setWeatherNight(cursor.getString(1));
				df.setTempDay(cursor.getString(2));
				df.setTempNight(cursor.getString(3));
				// Each day goes in at its cursor position, with only the weather codes and
				// temperatures read.
				wf.insertForecast(cursor.getPosition(), df);
			}
		}
		cursor.close();
		// This is null when the city has no forecast rows.
		return wf;
	}
	
	public void deleteCity(String city) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes by name from all four tables; a name with no rows changes nothing.
		db.delete(TABLE_CITY, "city = ?", new String[] { String.valueOf(city) });
		db.delete(TABLE_FORECAST, "city = ?", new String[] { String.valueOf(city) });
		db.delete(TABLE_LIFEINDEX, "city = ?", new String[] { String.valueOf(city) });
		db.delete(TABLE_OBSERVATION, "city = ?", new String[] { String.valueOf(city) });
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The upgrade does not migrate: every version change drops all four tables and rebuilds
		// them, so both cached weather and the saved city list are lost.
		Log.w("WeatherDBHelper", "Upgrading database from version " + oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CITY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIFEINDEX);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FORECAST);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_OBSERVATION);
		onCreate(db);
	}
}
