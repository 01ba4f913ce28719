/*
 * Displays the current observation: the city name with a GPS marker, the live temperature, today's
 * weather icon, the weekday and the date. When there is no weather data, it shows a placeholder
 * image instead. Child views are looked up in onFinishInflate, so bindWeather and both setCity
 * forms work only after inflation. bindWeather switches between the data and no-data layouts by
 * changing visibility. The weekday and date are refreshed both on attach and on each bind with
 * data, and taps on the city name go to an OnDoneListener.
 */
package com.velmevex.tiida.weather.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.ArrayIds;
import com.velmevex.tiida.weather.ViewIds;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.util.WeatherFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ObserveWidget extends RelativeLayout implements View.OnClickListener {

    private ImageView gpsIcon;
    private TextView cityView;
    private TextView temperatureView;
    private TextView weekView;
    private TextView dateView;
    private ImageView weatherIcon;
    private ImageView noDataView;

    private OnDoneListener observeListener;

    /**
     * Two-digit year, then month and day, separated by hyphens.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
    private String[] weekNames;

    public ObserveWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resources are not read in the layout editor, and onAttachedToWindow skips
        // updateDateAndWeek there to match.
        if (!isInEditMode()) {
            weekNames = getResources().getStringArray(ArrayIds.week_en);
        }
    }

    private void updateDateAndWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 to 7, so this reads indexes 0 to 6 of the array.
        weekView.setText(weekNames[week - 1]);
        dateView.setText(dateFormat.format(calendar.getTime()));
    }

    public void bindWeather(City city, WeatherData data) {
        // A null city only hides the GPS marker; when data is present, the marker is set again
        // below.
        if (city == null) {
            gpsIcon.setVisibility(View.GONE);
        }

        // No data: show only the placeholder and hide the date, weekday, temperature and icon; for
        // a non-null city, the GPS marker and city name stay as they were.
        if (data == null) {
            noDataView.setVisibility(View.VISIBLE);
            dateView.setVisibility(View.GONE);
            weekView.setVisibility(View.GONE);
            temperatureView.setVisibility(View.GONE);
            weatherIcon.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            dateView.setVisibility(View.VISIBLE);
            weekView.setVisibility(View.VISIBLE);
            temperatureView.setVisibility(View.VISIBLE);
            weatherIcon.setVisibility(View.VISIBLE);

            LiveWeather live = data.getLiveWeather();
            // Today is the first forecast day, so the day list must not be empty.
            DayForecast today = data.getForecast().getDays().get(0);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            Drawable drawable;
            // Before 18:00 the day code selects the regular drawable; from 18:00 the night code
            // goes through the separate night drawable lookup. A non-numeric code throws
            // NumberFormatException.
            if (calendar.get(Calendar.HOUR_OF_DAY) < 18) {
                drawable = WeatherFormatter.getWeatherDrawable(
                        Integer.parseInt(today.getWeatherDay()), getContext());
            } else {
                drawable = WeatherFormatter.getNightWeatherDrawable(
                        Integer.parseInt(today.getWeatherNight()), getContext());
            }
            weatherIcon.setImageDrawable(drawable);

            // The temperature comes from the live observation, not from the forecast day.
            temperatureView.setText(WeatherFormatter.formatTemperature(live.getTemperature()));

            // The marker shows only for a non-null city flagged as GPS.
            gpsIcon.setVisibility(city != null && city.isGps() ? View.VISIBLE : View.GONE);
            updateDateAndWeek();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes the weekday and date on attach so they are current even before any data is
        // bound.
        if (!isInEditMode()) {
            updateDateAndWeek();
        }
    }

    @Override
    public void onClick(View v) {
        if (observeListener == null) {
            return;
        }
        // Only the city name is registered with this listener, in onFinishInflate.
        if (v.getId() == ViewIds.wdg_city) {
            observeListener.onDone();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cityView = (TextView) findViewById(ViewIds.wdg_city);
        gpsIcon = (ImageView) findViewById(ViewIds.wdg_isgps);
        temperatureView = (TextView) findViewById(ViewIds.wdg_obsv_temp);
        weekView = (TextView) findViewById(ViewIds.wdg_obsv_week);
        dateView = (TextView) findViewById(ViewIds.wdg_obsv_date);
        weatherIcon = (ImageView) findViewById(ViewIds.wdg_obsv_img);
        noDataView = (ImageView) findViewById(ViewIds.wdg_obsv_na);
        cityView.setOnClickListener(this);
    }

    public void setCity(int resId) {
        // Takes a string resource id; the GPS marker is left untouched.
        cityView.setText(resId);
    }

    public void setCity(City city) {
        cityView.setText(city.getCity());
        // Unlike the resource form, this also updates the GPS marker; city must not be null.
        gpsIcon.setVisibility(city.isGps() ? View.VISIBLE : View.GONE);
    }

    public void setOnObserveClickListener(OnDoneListener listener) {
        observeListener = listener;
    }
}
