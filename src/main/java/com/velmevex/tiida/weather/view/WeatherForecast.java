/*
 * Builds a vertical list of three forecast rows when constructed and fills them from weather data.
 * Each row is inflated from the forecast_item layout, with a ForecastItemHolder as its tag so
 * updateForecast can reach the row's views without lookups. updateForecast labels the rows with
 * weekday names starting today and shows day or night icons and temperature ranges, or
 * placeholders when the data is null.
 */
package com.velmevex.tiida.weather.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.ArrayIds;
import com.velmevex.tiida.weather.DrawableIds;
import com.velmevex.tiida.weather.LayoutIds;
import com.velmevex.tiida.weather.StringIds;
import com.velmevex.tiida.weather.ViewIds;
import com.velmevex.tiida.weather.util.WeatherFormatter;

import java.util.Calendar;

public class WeatherForecast extends LinearLayout {
    private String[] weekNames;

    public WeatherForecast(Context context) {
        this(context, null);
    }
    
    public WeatherForecast(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Height 0 with weight 1 makes the three rows split the vertical space equally; one params
        // object is shared by all rows.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        p.weight = 1;
        for (int i = 0; i < 3; i++) {
            // Inflating without a parent drops the item layout's own root parameters, so p decides
            // each row's size.
            View view = mInflater.inflate(LayoutIds.forecast_item, null);
            ForecastItemHolder h = new ForecastItemHolder(this);
            h.dateText = (TextView) view.findViewById(ViewIds.forecast_date);
            h.iconView = (ImageView) view.findViewById(ViewIds.forecast_image);
            h.tempText = (TextView) view.findViewById(ViewIds.forecast_temp);
            // Only the last row hides its divider; INVISIBLE keeps the space the divider takes.
            if (i == 2){
            	view.findViewById(ViewIds.forecast_divider).setVisibility(View.INVISIBLE);
            }
            view.setTag(h);
            addView(view, p);
        }
        // weekNames must hold seven entries starting with Sunday, to match the index computed in
        // updateForecast.
        weekNames = getContext().getResources().getStringArray(
                ArrayIds.week_cn);
    }

    public void updateForecast(WeatherData data){

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            ForecastItemHolder holder = (ForecastItemHolder) view.getTag();
            if (holder != null) {
                // Shifts to a zero-based weekday and wraps past Saturday: on a Friday (6), row 2
                // gives (6 + 2 - 1) % 7 = 0, which is Sunday.
                int dayIndex = (firstDay + i - 1) % 7;
                holder.dateText.setText(weekNames[dayIndex]);
                if (data != null){
                    // Row i reads forecast day i, so the data needs at least as many days as there
                    // are rows.
                    DayForecast fc = data.getForecast().getDays().get(i);
                    // Uses the same 18:00 day-night switch as WeatherDetail, read from the device
                    // clock; the weather codes must parse as integers.
                    Drawable drawable = 
                    calendar.get(Calendar.HOUR_OF_DAY) < 18
                            ? WeatherFormatter.getWeatherDrawable(
                                    Integer.parseInt(fc.getWeatherDay()),
                                    getContext())
                            : WeatherFormatter.getNightWeatherDrawable(
                                    Integer.parseInt(fc.getWeatherNight()),
                                    getContext());
                    
                    holder.iconView.setImageDrawable(drawable);
                    String text = WeatherFormatter.formatTemperatureRange(
                            fc.getTempDay(), fc.getTempNight());
                    holder.tempText.setText(text);
                }else {
                    // Dates are still set without data; only the icon and temperature fall back to
                    // placeholders.
                    holder.iconView.setImageResource(DrawableIds.weather_img_na);
                    holder.tempText.setText(StringIds.na);
                }
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
