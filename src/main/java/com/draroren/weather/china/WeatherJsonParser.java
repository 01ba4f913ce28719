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
	 * Fills the LiveWeather already set on data from the current-conditions JSON; any missing key
	 * throws JSONException before later fields are set.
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
		weatherLive.setSecondValue(sd);
		weatherLive.setFirstValue(temp);
		weatherLive.setSeventhValue(time);
		weatherLive.setFourthValue(wd);
		weatherLive.setThirdValue(ws);

	}

	/**
	 * 解释网页数据到WeatherData对象。
	 * 
	 * @param data
	 *            接收解析结果的对象
	 * @param forecastUrl
	 *            天气预报与指数的JSON文本
	 */
	public void parseIndexAndForecast(WeatherData data, String forecastUrl)
			throws JSONException {

		JSONObject jsonObject = new JSONObject(forecastUrl);
		// Every field is read from the weatherinfo object; a missing key stops the parse with the
		// earlier fields already written into data.
		JSONObject forecastObject = jsonObject.getJSONObject("weatherinfo");

		//IndexInfo
		IndexInfo indexInfo = data.getIndexInfo();

			// Data must already hold an IndexInfo; index values are copied as plain strings.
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
		// date_y is stored unchanged as the release time.
		forecast.setReleaseTime(forecastObject.getString("date_y"));

		// Keys are numbered per day: day n reads temp(n+1), tempF(n+1), wind(n+1), fl(n+1),
		// img(2n+1) and img(2n+2). For day 2 that is temp3, tempF3, wind3, fl3, img5 and img6,
		// with img_title5 and img_title6.
		try {
			
			//0 current date
			DayForecast currentDayForecast = new DayForecast();
			
			String string_temp = forecastObject.getString("temp1");
			// A range like "20℃~12℃" splits into two parts. A value without "~" gives one part,
			// and the ArrayIndexOutOfBoundsException from temps[1] is not caught by the
			// JSONException handler below.
			String[] temps = string_temp.split("~");
			currentDayForecast.setTempDay(temps[0]);
			currentDayForecast.setTempDay(temps[1]);

			string_temp = forecastObject.getString("tempF1");
			String[] tempfs = string_temp.split("~");
			currentDayForecast.setTempFDay(tempfs[0]);
			currentDayForecast.setTempDay(tempfs[1]);
			
		
			// getInt also accepts numeric strings; any other value throws JSONException.
			currentDayForecast.setImgDay(forecastObject.getInt("img1"));
			currentDayForecast.setImgNight(forecastObject.getInt("img2"));

			currentDayForecast.setWeatherDay(forecastObject.getString("img_title1"));
			currentDayForecast.setWeatherNight(forecastObject.getString("img_title2"));

			
			currentDayForecast.setWindDay(forecastObject.getString("wind1"));
			
			currentDayForecast.setWindSpeedDay(forecastObject.getString("fl1"));

			forecast.insertForecast(0, currentDayForecast);
			
			//1
			
			DayForecast firstDayForecast = new DayForecast();
			
			string_temp = forecastObject.getString("temp2");
			temps = string_temp.split("~");
			firstDayForecast.setTempDay(temps[0]);
			firstDayForecast.setTempDay(temps[1]);

			string_temp = forecastObject.getString("tempF2");
			tempfs = string_temp.split("~");
			firstDayForecast.setTempFDay(tempfs[0]);
			firstDayForecast.setTempDay(tempfs[1]);
			
		
			firstDayForecast.setImgDay(forecastObject.getInt("img3"));
			firstDayForecast.setImgNight(forecastObject.getInt("img4"));

		
			firstDayForecast.setWeatherDay(forecastObject.getString("img_title3"));
			firstDayForecast.setWeatherNight(forecastObject.getString("img_title4"));

			
			firstDayForecast.setWindDay(forecastObject.getString("wind2"));
			
			firstDayForecast.setWindSpeedDay(forecastObject.getString("fl2"));

			forecast.insertForecast(0, firstDayForecast);
			
			
			//2
			DayForecast secondDayForecast = new DayForecast();
			
			string_temp = forecastObject.getString("temp3");
			temps = string_temp.split("~");
			firstDayForecast.setTempDay(temps[0]);
			firstDayForecast.setTempDay(temps[1]);

			string_temp = forecastObject.getString("tempF3");
			tempfs = string_temp.split("~");
		
			firstDayForecast.setTempFDay(tempfs[0]);
			firstDayForecast.setTempDay(tempfs[1]);
			
		
			firstDayForecast.setImgDay(forecastObject.getInt("img5"));
	
			firstDayForecast.setImgNight(forecastObject.getInt("img6"));

		
			firstDayForecast.setWeatherDay(forecastObject.getString("img_title5"));
		
			firstDayForecast.setWeatherNight(forecastObject.getString("img_title6"));

			
			firstDayForecast.setWindDay(forecastObject.getString("wind3"));
	
			firstDayForecast.setWindSpeedDay(forecastObject.getString("fl3"));

			forecast.insertForecast(1, secondDayForecast);
			
			//3
			DayForecast thirdDayForecast = new DayForecast();
			string_temp = forecastObject.getString("temp4");
			temps = string_temp.split("~");
			firstDayForecast.setTempDay(temps[0]);
			firstDayForecast.setTempDay(temps[1]);

			string_temp = forecastObject.getString("tempF4");
			tempfs = string_temp.split("~");
			firstDayForecast.setTempFDay(tempfs[0]);
			firstDayForecast.setTempDay(tempfs[1]);
			
		
			firstDayForecast.setImgDay(forecastObject.getInt("img7"));
	
			firstDayForecast.setImgNight(forecastObject.getInt("img8"));

		
			firstDayForecast.setWeatherDay(forecastObject.getString("img_title7"));
		
			firstDayForecast.setWeatherNight(forecastObject.getString("img_title8"));

			
			firstDayForecast.setWindDay(forecastObject.getString("wind4"));
	
			firstDayForecast.setWindSpeedDay(forecastObject.getString("fl4"));

			forecast.insertForecast(2, thirdDayForecast);
			
			//4
			DayForecast fourthDayForecast = new DayForecast();
			string_temp = forecastObject.getString("temp5");	
			temps = string_temp.split("~");
			firstDayForecast.setTempDay(temps[0]);
			firstDayForecast.setTempDay(temps[1]);

			string_temp = forecastObject.getString("tempF5");
			tempfs = string_temp.split("~");
			firstDayForecast.setTempFDay(tempfs[0]);
			firstDayForecast.setTempDay(tempfs[1]);
			
		
			firstDayForecast.setImgDay(forecastObject.getInt("img9"));
	
			firstDayForecast.setImgNight(forecastObject.getInt("img10"));

			firstDayForecast.setWeatherDay(forecastObject.getString("img_title9"));
			firstDayForecast.setWeatherNight(forecastObject.getString("img_title10"));
			
			firstDayForecast.setWindDay(forecastObject.getString("wind5"));
		
			firstDayForecast.setWindSpeedDay(forecastObject.getString("fl5"));

			forecast.insertForecast(3, fourthDayForecast);
			
			//5
			DayForecast fifthDayForecast = new DayForecast();
			string_temp = forecastObject.getString("temp6");
			temps = string_temp.split("~");
			firstDayForecast.setTempDay(temps[0]);
			firstDayForecast.setTempDay(temps[1]);

			string_temp = forecastObject.getString("tempF6");
			tempfs = string_temp.split("~");
		
			firstDayForecast.setTempFDay(tempfs[0]);
			firstDayForecast.setTempDay(tempfs[1]);
		
			firstDayForecast.setImgDay(forecastObject.getInt("img11"));
	
			firstDayForecast.setImgNight(forecastObject.getInt("img12"));

			firstDayForecast.setWeatherDay(forecastObject.getString("img_title11"));
			firstDayForecast.setWeatherNight(forecastObject.getString("img_title12"));	
			firstDayForecast.setWindDay(forecastObject.getString("wind6"));
			firstDayForecast.setWindSpeedDay(forecastObject.getString("fl6"));

			forecast.insertForecast(4, fifthDayForecast);
			
		} catch (JSONException e) {
			// Logged and rethrown so the task can report the failure; data keeps whatever was
			// filled before the error.
			Log.d("WebChinaWeatherParser", "parse forcast exception");
			throw e;
		}

	}

}
