/*
 * Applies weather results to the detail screen's pages on the handler's thread. Message what 0
 * carries WeatherData: every detailItems page whose City.getCity equals the data's city name shows
 * it, then the pager adapter is notified if it is set. What 1 carries a WeatherError: a toast is
 * shown for each known error kind, then pages matching the bundle's "city" string get
 * updateRefreshState.
 */
package com.velmevex.tiida.weather;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.draroren.weather.WeatherError;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.view.WeatherDetailItem;

import java.util.Iterator;
import java.util.Map;

class DetailHandler extends Handler {
	final WeatherDetailActivity activity;

	DetailHandler(WeatherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// One iterator over detailItems serves both cases; only one case runs per message, so it
		// is walked once.
		Iterator<Map.Entry<City, WeatherDetailItem>> localIterator = activity.detailItems
				.entrySet().iterator();
		switch (message.what) {
		case 0:
			WeatherData weather = (WeatherData)message.obj;
			String city = weather.getCity().getName();
			while (localIterator.hasNext()) {
				City localCity = localIterator.next().getKey();
				// Matching is by name, so several keys with the same city name are all updated.
				if (city.equals(localCity.getCity())) {
					activity.detailItems.get(localCity)
							.showWeather(city, weather);
				}
			}
			if (activity.pagerAdapter != null) {
				activity.pagerAdapter.notifyDataSetChanged();
			}
			break;
		case 1:
			// An error kind not named here shows no toast but still reaches the refresh reset
			// below.
			switch ((WeatherError) message.obj) {
			case NETWORK_ERROR:
				Toast.makeText(activity, "\u65e0\u7f51\u7edc", Toast.LENGTH_SHORT)
						.show();
				break;
			case CITY_ERROR:
				Toast.makeText(activity, "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT)
						.show();
				break;
			case DATA_ERROR:
				Toast.makeText(activity, "\u83b7\u53d6\u5929\u6c14\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6", Toast.LENGTH_SHORT).show();
				break;
			}

			// The city name comes from the message's "city" data, not from message.obj.
			Bundle b = message.peekData();
			// If there is no bundle or no "city" entry, this stays null and no page is reset.
			String failedCity = null;
			if (b != null) {
				failedCity = b.getString("city");
			}
			while (localIterator.hasNext()) {
				City localCity = localIterator.next().getKey();
				if (failedCity != null && failedCity.equals(localCity.getCity())) {
					activity.detailItems.get(localCity).updateRefreshState();
				}
			}
			break;
		}
	}

}
