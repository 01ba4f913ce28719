/*
 * Opens the detail screen from a WeatherFragment page click, but only while the fragment holds at
 * least one city.
 */
package com.velmevex.tiida.weather;

import android.view.View;

class WeatherPageClickListener implements View.OnClickListener {
    final WeatherFragment holder;

    WeatherPageClickListener(WeatherFragment holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.cities.size() > 0) {
            holder.openDetail();
        }
    }

}
