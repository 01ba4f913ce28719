/*
 * Copies fields from the two weather JSON documents into holder objects already attached to a
 * WeatherData. parseCurrent fills LiveWeather from the current-conditions page, and
 * parseIndexAndForecast fills IndexInfo and six DayForecast entries from the forecast page. Both
 * read only the top-level weatherinfo object and store values as text, except the image codes,
 * which are also kept as ints. The caller must attach the LiveWeather, IndexInfo and
 * WeatherForecast objects first, because they are only fetched through getters here.
 */
package com.draroren.weather.china;

import android.util.Log;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.IndexInfo;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.draroren.weather.model.WeatherForecast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专为中国气象网JSON数据而用的解释器。
 */
public class WeatherJsonParser {

	/**
	 * Needs weatherinfo to contain SD, time, temp, WD and WS. All five are read before any setter
	 * runs, so a missing key throws JSONException and leaves the live holder untouched.
	 */
	public void parseCurrent(WeatherData data, String currentJson)
			throws JSONException {

		JSONObject jsonObject = new JSONObject(currentJson);
		JSONObject currentObject = jsonObject.getJSONObject("weatherinfo");
		String sd = currentObject.getString("SD");
		String time = currentObject.getString("time");
		String temp = currentObject.getString("temp");
		String wd = currentObject.getString("WD");
		String ws = currentObject.getString("WS");
		LiveWeather weatherLive = data.getLiveWeather();
		// SD goes to humidity, WD to wind direction and WS to wind level.
		weatherLive.setHumidity(sd);
		weatherLive.setTemperature(temp);
		weatherLive.setReleaseTime(time);
		weatherLive.setWindDirection(wd);
		weatherLive.setWindLevel(ws);

	}

	/**
	 * 解释网页数据到WeatherData对象。
	 * 
	 * @param data
	 *            接收解析结果的对象
	 * @param forecastJson
	 *            天气预报与指数的JSON文本
	 */
	public void parseIndexAndForecast(WeatherData data, String forecastJson)
			throws JSONException {

		// Unlike parseCurrent, setters run as keys are read, so a missing key part-way through
		// leaves the index data and any earlier days already stored in the WeatherData when the
		// exception propagates.
		JSONObject jsonObject = new JSONObject(forecastJson);
		JSONObject forecastObject = jsonObject.getJSONObject("weatherinfo");

		//IndexInfo
		IndexInfo indexInfo = data.getIndexInfo();

			// Keys map onto IndexInfo slots in a fixed, non-sequential order: index and index_d
			// fill the Ct pair, index_ag and index_ls fill the Zs pair in that order, and index_xc
			// goes to the eighth slot while index_co goes to the seventh.
			indexInfo.setCtFirst(forecastObject.getString("index"));
		
			indexInfo.setCtSecond(forecastObject.getString("index_d"));
		
			indexInfo.setFifthValue(forecastObject.getString("index_uv"));
		
			indexInfo.setSixthValue(forecastObject.getString("index_tr"));
			indexInfo.setEighthValue(forecastObject.getString("index_xc"));
		
			indexInfo.setSeventhValue(forecastObject.getString("index_co"));
		
			indexInfo.setNinthValue(forecastObject.getString("index_cl"));
		
			indexInfo.setZsSecond(forecastObject.getString("index_ls"));
		
			indexInfo.setZsFirst(forecastObject.getString("index_ag"));
		
		
		//WeatherForecast
		
		WeatherForecast forecast = data.getForecast();
		// date_y is kept as raw text for the release time.
		forecast.setReleaseTime(forecastObject.getString("date_y"));

		// Keys are numbered per day: day n reads temp(n+1), tempF(n+1), wind(n+1), fl(n+1),
		// img(2n+1) and img(2n+2). For day 2 that is temp3, tempF3, wind3, fl3, img5 and img6; the
		// img values are also the day and night weather codes.
		try {
			
			//0 current date
			DayForecast currentDayForecast = new DayForecast();
			
			// temp1 holds two parts joined by "~", and the first part is stored as the day value,
			// so "30~22" gives day 30 and night 22. A value without "~" leaves temps with one
			// element, and reading temps[1] then throws ArrayIndexOutOfBoundsException rather than
			// JSONException.
			String string_temp = forecastObject.getString("temp1");
			String[] temps = string_temp.split("~");
			currentDayForecast.setTempDay(temps[0]);
			currentDayForecast.setTempNight(temps[1]);

			string_temp = forecastObject.getString("tempF1");
			String[] tempfs = string_temp.split("~");
			currentDayForecast.setTempFDay(tempfs[0]);
			// The night Fahrenheit value is written straight to the field, which compiles only
			// because DayForecast exposes that field to this package.
			currentDayForecast.tempFNight = tempfs[1];
			
		
			// The same img key is read twice, once as an int code and once as text, so it must be
			// an integer or a numeric string for getInt to succeed.
			currentDayForecast.setImgDay(forecastObject.getInt("img1"));
			currentDayForecast.setImgNight(forecastObject.getInt("img2"));

			currentDayForecast.setWeatherDay(forecastObject.getString("img1"));
			currentDayForecast.setWeatherNight(forecastObject.getString("img2"));

			
			// Only daytime wind and wind force are stored; fl1 goes to the wind speed.
			currentDayForecast.setWindDay(forecastObject.getString("wind1"));
			
			currentDayForecast.setWindSpeedDay(forecastObject.getString("fl1"));

			// Each day is inserted at an explicit index, from 0 for the current date up to 5.
			forecast.insertForecast(0, currentDayForecast);
			
			//1
			
			DayForecast firstDayForecast = new DayForecast();
			
			// Same steps as day 0, with every key shifted by one day.
			string_temp = forecastObject.getString("temp2");
			temps = string_temp.split("~");
			firstDayForecast.setTempDay(temps[0]);
			firstDayForecast.setTempNight(temps[1]);

			string_temp = forecastObject.getString("tempF2");
			tempfs = string_temp.split("~");
			firstDayForecast.setTempFDay(tempfs[0]);
			firstDayForecast.tempFNight = tempfs[1];
			
		
			firstDayForecast.setImgDay(forecastObject.getInt("img3"));
			firstDayForecast.setImgNight(forecastObject.getInt("img4"));

		
			firstDayForecast.setWeatherDay(forecastObject.getString("img3"));
			firstDayForecast.setWeatherNight(forecastObject.getString("img4"));

			
			firstDayForecast.setWindDay(forecastObject.getString("wind2"));
			
			firstDayForecast.setWindSpeedDay(forecastObject.getString("fl2"));

			// A failure on any later day leaves days 0 and 1 already inserted.
			forecast.insertForecast(1, firstDayForecast);
			
			
			//2
			DayForecast secondDayForecast = new DayForecast();
			
			string_temp = forecastObject.getString("temp3");
			temps = string_temp.split("~");
			secondDayForecast.setTempDay(temps[0]);
			secondDayForecast.setTempNight(temps[1]);

			string_temp = forecastObject.getString("tempF3");
			tempfs = string_temp.split("~");
		
			secondDayForecast.setTempFDay(tempfs[0]);
			secondDayForecast.tempFNight = tempfs[1];
			
		
			secondDayForecast.setImgDay(forecastObject.getInt("img5"));
	
			secondDayForecast.setImgNight(forecastObject.getInt("img6"));

		
			secondDayForecast.setWeatherDay(forecastObject.getString("img5"));
		
			secondDayForecast.setWeatherNight(forecastObject.getString("img6"));

			
			secondDayForecast.setWindDay(forecastObject.getString("wind3"));
	
			secondDayForecast.setWindSpeedDay(forecastObject.getString("fl3"));

			// Day 2 is inserted only after all of its keys were read successfully.
			forecast.insertForecast(2, secondDayForecast);
			
			//3
			DayForecast thirdDayForecast = new DayForecast();
			string_temp = forecastObject.getString("temp4");
			temps = string_temp.split("~");
			thirdDayForecast.setTempDay(temps[0]);
			thirdDayForecast.setTempNight(temps[1]);

			string_temp = forecastObject.getString("tempF4");
			tempfs = string_temp.split("~");
			thirdDayForecast.setTempFDay(tempfs[0]);
			thirdDayForecast.tempFNight = tempfs[1];
			
		
			thirdDayForecast.setImgDay(forecastObject.getInt("img7"));
	
			thirdDayForecast.setImgNight(forecastObject.getInt("img8"));

		
			thirdDayForecast.setWeatherDay(forecastObject.getString("img7"));
		
			thirdDayForecast.setWeatherNight(forecastObject.getString("img8"));

			
			thirdDayForecast.setWindDay(forecastObject.getString("wind4"));
	
			thirdDayForecast.setWindSpeedDay(forecastObject.getString("fl4"));

			forecast.insertForecast(3, thirdDayForecast);
			
			//4
			DayForecast fourthDayForecast = new DayForecast();
			string_temp = forecastObject.getString("temp5");	
			temps = string_temp.split("~");
			fourthDayForecast.setTempDay(temps[0]);
			fourthDayForecast.setTempNight(temps[1]);

			string_temp = forecastObject.getString("tempF5");
			tempfs = string_temp.split("~");
			fourthDayForecast.setTempFDay(tempfs[0]);
			fourthDayForecast.tempFNight = tempfs[1];
			
		
			fourthDayForecast.setImgDay(forecastObject.getInt("img9"));
	
			fourthDayForecast.setImgNight(forecastObject.getInt("img10"));

			fourthDayForecast.setWeatherDay(forecastObject.getString("img9"));
			fourthDayForecast.setWeatherNight(forecastObject.getString("img10"));
			
			fourthDayForecast.setWindDay(forecastObject.getString("wind5"));
		
			fourthDayForecast.setWindSpeedDay(forecastObject.getString("fl5"));

			// Day 4 follows exactly the same pattern with its own keys.
			forecast.insertForecast(4, fourthDayForecast);
			
			//5
			DayForecast fifthDayForecast = new DayForecast();
			string_temp = forecastObject.getString("temp6");
			temps = string_temp.split("~");
			fifthDayForecast.setTempDay(temps[0]);
			fifthDayForecast.setTempNight(temps[1]);

			string_temp = forecastObject.getString("tempF6");
			tempfs = string_temp.split("~");
		
			fifthDayForecast.setTempFDay(tempfs[0]);
			fifthDayForecast.tempFNight = tempfs[1];
		
			fifthDayForecast.setImgDay(forecastObject.getInt("img11"));
	
			fifthDayForecast.setImgNight(forecastObject.getInt("img12"));

			fifthDayForecast.setWeatherDay(forecastObject.getString("img11"));
			fifthDayForecast.setWeatherNight(forecastObject.getString("img12"));	
			fifthDayForecast.setWindDay(forecastObject.getString("wind6"));
			fifthDayForecast.setWindSpeedDay(forecastObject.getString("fl6"));

			// Day 5 is the last one read; any further numbered keys in the page are ignored.
			forecast.insertForecast(5, fifthDayForecast);
			
		} catch (JSONException e) {
			// Logs and rethrows so that the task still reports DATA_ERROR; days inserted before
			// the failure stay in the forecast.
			Log.d("WebChinaWeatherParser", "parse forcast exception");
			throw e;
		}

	}

}
