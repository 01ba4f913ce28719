/*
 * Caches one forecast row's views; WeatherForecast stores it as that row's tag and fills it in
 * updateForecast.
 */
package com.velmevex.tiida.weather.view;

import android.widget.ImageView;
import android.widget.TextView;

class ForecastItemHolder {
    TextView tempText;
    TextView dateText;

    ImageView iconView;

    final WeatherForecast forecast;

    ForecastItemHolder(WeatherForecast forecast) {
        this.forecast = forecast;
    }
}
