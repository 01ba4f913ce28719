/*
 * Bridges weather task results back into WeatherManager. Successes are stored and then announced
 * to every registered listener under the city's getNameCn value, while errors are only announced.
 */
package com.velmevex.tiida.weather;

import com.draroren.weather.WeatherCallback;
import com.draroren.weather.WeatherError;
import com.draroren.weather.model.CityInfo;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.util.LogUtil;

class WeatherResponseForwarder implements WeatherCallback {
	
	final WeatherManager manager;
	
	WeatherResponseForwarder(WeatherManager manager){
		this.manager = manager;
	}

	@Override
	public void onWeatherReport(CityInfo info, WeatherData data) {
		LogUtil.logDebugWithTag("HSWeather", "response = " + data);
		// Storing before notifying means a listener that calls getWeather for this city receives
		// the new data from the cache.
		manager.putWeather(info.getNameCn(), data);
		for (WeatherListener l : manager.listeners) {
			l.onWeatherUpdated(info.getNameCn(), data);
		}
	}

	@Override
	public void onWeatherError(CityInfo info, WeatherError error) {
		for (WeatherListener l : manager.listeners) {
			l.onWeatherFailed(info.getNameCn(), error);
		}	
	}

}
