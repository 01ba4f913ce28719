/*
 * Callback contract for per-city weather results, with one method for success carrying the data
 * and one for failure carrying the error.
 */
package com.velmevex.tiida.weather;

import com.draroren.weather.WeatherError;
import com.draroren.weather.model.WeatherData;

public interface WeatherListener {

	void onWeatherUpdated(String city, WeatherData data);

	void onWeatherFailed(String city, WeatherError error);

}
