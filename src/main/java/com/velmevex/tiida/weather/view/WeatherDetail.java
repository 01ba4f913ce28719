/*
 * Shows current conditions for one city: icon, wind, temperature, humidity, release time and a
 * description line. Child views are looked up in onFinishInflate, so showWeather and showNoData
 * work only after inflation from XML. Null data falls back to showNoData, which puts placeholders
 * in every field.
 */
package com.velmevex.tiida.weather.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.DrawableIds;
import com.velmevex.tiida.weather.StringIds;
import com.velmevex.tiida.weather.ViewIds;
import com.velmevex.tiida.weather.util.WeatherFormatter;

import java.util.Calendar;

public class WeatherDetail extends RelativeLayout {
    private ImageView weatherIcon;
    private TextView windText;
    private TextView tempText;
    private TextView humidityText;
    private TextView releaseTimeText;
    private TextView clotheText;

    public WeatherDetail(Context context) {
        this(context, null);
    }

    public WeatherDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNoData() {
        weatherIcon.setImageResource(DrawableIds.weather_img_na);
        windText.setText(StringIds.na);
        tempText.setText(StringIds.na);
        humidityText.setText(StringIds.na);
        releaseTimeText.setText(StringIds.na);
        clotheText.setText(StringIds.na);
    }

    /**
     * Needs at least one forecast day, since today is entry 0. The weather codes must be numeric,
     * since they go through parseInt.
     */
    public void showWeather(WeatherData data){
        if (data == null){
            showNoData();
        } else {
            LiveWeather live = data.getLiveWeather();
            DayForecast today = data.getForecast().getDays().get(0);

            Calendar calendar = Calendar.getInstance();
            // The hour comes from the device clock, not from the data: at 17:59 the day code is
            // used, and at 18:00 the night code.
            calendar.setTimeInMillis(System.currentTimeMillis());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            // day icon before 18:00, night icon afterwards
            Drawable drawable = hour < 18 ? WeatherFormatter.getWeatherDrawable(Integer.parseInt(today.getWeatherDay()), getContext())
                    : WeatherFormatter.getNightWeatherDrawable(Integer.parseInt(today.getWeatherNight()), getContext());

            weatherIcon.setImageDrawable(drawable);
            // Wind text is the direction followed by the level with no separator, both formatted
            // by WeatherFormatter.
            String windStr = WeatherFormatter.getWindDirection(live.getWindDirection())
                    + WeatherFormatter.getWindLevel(live.getWindLevel());
            windText.setText(windStr);
            tempText.setText(WeatherFormatter.formatTemperature(live.getTemperature()));
            // Release text is the raw time followed by the release label. Humidity puts its label
            // first, so a value of 65 shows as the label, then 65, then a percent sign.
            String releaseStr = live.getReleaseTime() + getResources().getString(StringIds.release);
            String humidityStr = getResources().getString(StringIds.humidity) + live.getHumidity() + "%";

            humidityText.setText(humidityStr);
            releaseTimeText.setText(releaseStr);
            // The last line shows the index info's description, so the data must carry index info.
            clotheText.setText(data.getIndexInfo().getDescription());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups must match the ids in the inflated layout; a missing id leaves the field
        // null, and the show methods then fail.
        weatherIcon = (ImageView) findViewById(ViewIds.detail_image);
        tempText = (TextView) findViewById(ViewIds.detail_temp);
        windText = (TextView) findViewById(ViewIds.detail_wind);
        humidityText = (TextView) findViewById(ViewIds.detail_humidity);
        releaseTimeText = (TextView) findViewById(ViewIds.release_time);
        clotheText = (TextView) findViewById(ViewIds.clothe);
    }
}
