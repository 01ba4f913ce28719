/*
 * Receives a weather task's outcome, either the parsed data or an error kind, together with the
 * city it concerns.
 */
package com.draroren.weather;

import com.draroren.weather.model.CityInfo;
import com.draroren.weather.model.WeatherData;

/**
 * 天气信息监听
 */
public interface WeatherCallback {

	void onWeatherReport(CityInfo city, WeatherData data);

	/**
	 * 错误发生时通知。
	 */
	void onWeatherError(CityInfo city, WeatherError error);

}
