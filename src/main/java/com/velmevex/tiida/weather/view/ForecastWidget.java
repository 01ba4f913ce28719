/*
 * Shows a horizontal row of daily forecast cells, each with a weekday label, a weather icon and a
 * day/night temperature. The constructor inflates the cells once and keeps each cell's views in a
 * ForecastWidgetHolder stored as that cell's tag. bindForecast later walks the children in order
 * and fills cell i from day i of the forecast. When no data is given, it blanks the icon and
 * temperature instead.
 */
package com.velmevex.tiida.weather.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.ArrayIds;
import com.velmevex.tiida.weather.IntegerIds;
import com.velmevex.tiida.weather.LayoutIds;
import com.velmevex.tiida.weather.ViewIds;
import com.velmevex.tiida.weather.util.WeatherFormatter;

import java.util.Calendar;

public class ForecastWidget extends LinearLayout {

    public ForecastWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cell count comes from an integer resource; bindForecast expects the forecast to hold
        // at least this many days.
        int fore_item = getResources().getInteger(IntegerIds.widget_fore_count);
        // Width 0 with weight 1, shared by every cell, splits the row into equal widths.
        LayoutParams layoutParam = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.weight = 1;
        layoutParam.width = 0;
        for (int i = 0; i < fore_item; i++) {
            View view = inflate(context, LayoutIds.widget_forecast_item, null);
            ForecastWidgetHolder holder = new ForecastWidgetHolder(this);
            holder.dateText = (TextView) view.findViewById(ViewIds.wdg_fore_week);
            holder.iconView = (ImageView) view.findViewById(ViewIds.wdg_fore_img);
            holder.tempText = (TextView) view.findViewById(ViewIds.wdg_fore_temp);
            view.setTag(holder);
            addView(view, layoutParam);
        }
    }

    public void bindForecast(WeatherData data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        for (int i = 0; i < getChildCount(); i++) {
            ForecastWidgetHolder holder = (ForecastWidgetHolder) getChildAt(i).getTag();
            // DAY_OF_WEEK runs from 1 to 7, so i = 0 gives today's array index and the index wraps
            // after 6: a week value of 6 with i = 2 gives (6 + 2 - 1) % 7 = 0.
            int mod = (week + i - 1) % 7;
            holder.dateText.setText(getContext().getResources().getStringArray(
                    ArrayIds.week_en_short)[mod]);
            if (data != null) {
                DayForecast day = data.getForecast().getDays().get(i);
                Drawable drawable;
                // Hours 0 to 17 use the day weather code and 18 to 23 the night code; both are
                // parsed as integers, so a non-numeric code throws NumberFormatException.
                if (calendar.get(Calendar.HOUR_OF_DAY) < 18) {
                    drawable = WeatherFormatter.getWeatherDrawable(
                            Integer.parseInt(day.getWeatherDay()), getContext());
                } else {
                    drawable = WeatherFormatter.getWeatherDrawable(
                            Integer.parseInt(day.getWeatherNight()), getContext());
                }
                holder.iconView.setImageDrawable(drawable);
                String tempText = WeatherFormatter.formatTemperatureSlash(day.getTempDay(),
                        day.getTempNight());
                holder.tempText.setText(tempText);
            } else {
                holder.iconView.setImageDrawable(null);
                holder.tempText.setText("");
            }
        }
    }

}
