/*
 * Turns the three JSON response bodies into the model objects already attached to a WeatherData:
 * live conditions, a day-by-day forecast and index entries. Each method reads fixed short keys and
 * throws JSONException when a required key is missing or the text is not JSON.
 */
package com.draroren.weather.source;

import android.text.TextUtils;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.IndexInfo;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.draroren.weather.model.WeatherForecast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherJsonParser {
	
	/**
	 * 解析实时天气信息
	 * @param weather 天气数据
	 * @param jsonString 天气信息
	 * @throws JSONException
	 */
	public void parseLiveWeather(WeatherData weather, String jsonString) throws JSONException
	{
		JSONObject obj = new JSONObject(jsonString);
		JSONObject realTimeWeather = obj.getJSONObject("l");
		String temp = realTimeWeather.getString("l1");
		String humidity = realTimeWeather.getString("l2");
		String windLevel = realTimeWeather.getString("l3");
	    String windDirection = realTimeWeather.getString("l4");
	    String upTime = realTimeWeather.getString("l7");

		// Needs a LiveWeather already set on weather; otherwise this returns null and the setters
		// below throw NullPointerException.
		LiveWeather liveWeather = weather.getLiveWeather();
		liveWeather.setHumidity(humidity);
		liveWeather.setTemperature(temp);
		liveWeather.setWindDirection(windDirection);
		liveWeather.setReleaseTime(upTime);
		liveWeather.setWindLevel(windLevel);
	}

	/**
	 * 解析生活指数信息
	 * 
	 * @param weather
	 *            天气对象
	 * @param jsonString
	 *            指数信息
	 * @throws JSONException
	 */
	public void parseIndices(WeatherData weather, String jsonString) throws JSONException
	{
		JSONObject obj = new JSONObject(jsonString);
		JSONArray infos = obj.getJSONArray("i");
		IndexInfo info = weather.getIndexInfo();
		// Entries whose i1 is neither "ct" nor "zs" are skipped; if a type repeats, the later
		// entry overwrites the earlier one.
		for (int i = 0, len = infos.length(); i < len; i++)
		{
			JSONObject jsonInfo = infos.getJSONObject(i);
			String type = jsonInfo.getString("i1");
			if (type.equals("ct"))
			{
				info.setCtFirst(jsonInfo.getString("i4"));
				info.setCtSecond(jsonInfo.getString("i5"));
			} else if (type.equals("zs"))
			{
				info.setZsFirst(jsonInfo.getString("i4"));
				info.setZsSecond(jsonInfo.getString("i5"));
			}
		}
	}

	/**
	 * 解析天气预报信息
     * @param weather 天气数据
	 * @param jsonString 天气信息
	 */
	public void parseForecast(WeatherData weather, String jsonString)
			throws JSONException
	{
		JSONObject obj = new JSONObject(jsonString);
		JSONObject forecastWeather = obj.getJSONObject("f");
		WeatherForecast weatherForecast = weather.getForecast();
		// f0 becomes the forecast's release time, and f1 holds one object per day, kept in array
		// order.
		weatherForecast.setReleaseTime(forecastWeather.getString("f0"));
		JSONArray weatherForecastArray = forecastWeather.getJSONArray("f1");
		for (int index = 0, len = weatherForecastArray.length(); index < len; index++)
		{
			DayForecast dayForecast = new DayForecast();
			JSONObject forecastObject = weatherForecastArray.getJSONObject(index);
			String weatherdotDay = forecastObject.getString("fa");
			// TextUtils.isEmpty treats null and "" alike, so every day ends up with a non-empty
			// weatherDay; the night code below is handled the same way.
			if (TextUtils.isEmpty(weatherdotDay))
			{
				weatherdotDay = "99";
			}
			dayForecast.setWeatherDay(weatherdotDay);

			String weatherdotNight = forecastObject.getString("fb");
			if (TextUtils.isEmpty(weatherdotNight))
			{
				weatherdotNight = "99";
			}
			dayForecast.setWeatherNight(weatherdotNight);
			dayForecast.setTempDay(forecastObject.getString("fc"));
			dayForecast.setTempNight(forecastObject.getString("fd"));
			dayForecast.setWindDay(forecastObject.getString("fe"));
			dayForecast.setWindNight(forecastObject.getString("ff"));
			dayForecast.setWindSpeedDay(forecastObject.getString("fg"));
			dayForecast.setWindSpeedNight(forecastObject.getString("fh"));
			String sunWakeTime = forecastObject.getString("fi");
			// fi is split at its first "|": "06:10|18:40" gives sunrise "06:10" and sunset
			// "18:40"; without a "|", neither time is set.
			int spIndex = sunWakeTime.indexOf("|");
			if (spIndex != -1)
			{
				dayForecast.setSunRise(sunWakeTime.substring(0, spIndex));
				dayForecast.setSunSet(sunWakeTime.substring(spIndex + 1, sunWakeTime.length()));
			}
			// On a fresh WeatherForecast the list size equals index here, so each insert appends.
			weatherForecast.insertForecast(index, dayForecast);
		}
	}
}
