/*
 * Holds the temperature, date and icon views of one row together with a reference to a
 * ForecastWidget.
 */
package com.velmevex.tiida.weather.view;

import android.widget.ImageView;
import android.widget.TextView;

class ForecastWidgetHolder {
    TextView tempText;
    TextView dateText;

    ImageView iconView;

    final ForecastWidget widget;

    ForecastWidgetHolder(ForecastWidget widget) {
        this.widget = widget;
    }
}
