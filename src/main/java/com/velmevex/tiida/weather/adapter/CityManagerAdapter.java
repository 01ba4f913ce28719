/*
 * Binds the saved cities to the city manager list and appends one extra row that holds only an add
 * button. Each city row shows cached weather from the weather manager, or an empty placeholder
 * when none is stored. A long press on any row sets the package-visible editMode flag through
 * ItemLongClickListener, and delete buttons then show until exitEditMode clears it. The per-row
 * click listeners report positions back through the ManagerListener set with setListener.
 */
package com.velmevex.tiida.weather.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.LayoutIds;
import com.velmevex.tiida.weather.StringIds;
import com.velmevex.tiida.weather.ViewIds;
import com.velmevex.tiida.weather.WeatherManager;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.util.WeatherFormatter;

import java.util.Calendar;
import java.util.List;

public class CityManagerAdapter extends BaseAdapter {

	private Context context;
	private List<City> cities;
	/**
	 * ItemClickListener and ItemLongClickListener in this package read and set this directly;
	 * getView shows delete buttons while it is true.
	 */
	boolean editMode = false;
	
	ManagerListener listener;
	/**
	 * One instance serves every row because it needs no position.
	 */
	private View.OnLongClickListener longClickListener = new ItemLongClickListener(this);
	
	public void exitEditMode() {
		editMode = false;
		notifyDataSetChanged();
	}
	
	public void setListener(ManagerListener listener) {
		this.listener = listener;
	}
	
	public void setCities(List<City> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}
	
	public boolean isEditMode() {
		return editMode;
	}
	
	public CityManagerAdapter(Context context, List<City> citys) {
		this.context = context;
		this.cities = citys;
	}
	
	@Override
	public int getCount() {
		// This is one more than the city count, for the trailing add row; a null list gives 1, and
		// three cities give 4 rows with the add row at position 3.
		return cities == null ? 1 : cities.size() + 1;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// Views are recycled, so every branch below sets each child's visibility explicitly rather
		// than relying on the inflated defaults.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(LayoutIds.city_manager_item, null);
			holder = new ViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(ViewIds.manager_image);
			holder.weatherText = (TextView) convertView.findViewById(ViewIds.manager_weather);
			holder.tempText = (TextView) convertView.findViewById(ViewIds.manager_temp);
			holder.releaseText = (TextView) convertView.findViewById(ViewIds.manager_release);
			holder.cityText = (TextView) convertView.findViewById(ViewIds.manager_city);
			holder.emptyView = convertView.findViewById(ViewIds.manager_empty);
			holder.weatherArea = convertView.findViewById(ViewIds.manager_weather_area);
			holder.addButton = (ImageView) convertView.findViewById(ViewIds.manager_add);
			holder.deleteButton = (ImageView) convertView.findViewById(ViewIds.manager_delete);
			holder.gpsIcon = convertView.findViewById(ViewIds.manager_gps);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (position == getCount() - 1) {
			// last item, only add button, return directly  
			holder.cityText.setText("");
			holder.weatherArea.setVisibility(View.GONE);
			holder.emptyView.setVisibility(View.GONE);
			holder.addButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.GONE);
			holder.gpsIcon.setVisibility(View.GONE);
			
			// A new listener is made on each bind because the recycled button may have held
			// another row's position.
			holder.addButton.setOnClickListener(new AddClickListener(this, position));
			return convertView;
		}
		
		// Positions before the last map one to one onto the city list.
		City city = cities.get(position);
		
		WeatherData wd = WeatherManager.getInstance(context).getWeather(city.getCity());
		
		holder.cityText.setText(city.getCity());
		
		if (city.isGps()) {
			holder.gpsIcon.setVisibility(View.VISIBLE);
		} else {
			holder.gpsIcon.setVisibility(View.GONE);
		}
		
		holder.addButton.setVisibility(View.GONE);
		
		if (wd != null) {
			LiveWeather lw = wd.getLiveWeather();
			// Only the first day's forecast drives the icon and text, so a non-null WeatherData
			// needs at least one forecast day.
			DayForecast forecast = wd.getForecast().getForecasts().get(0);
			Calendar now = Calendar.getInstance();
			now.setTimeInMillis(System.currentTimeMillis());
			int hour = now.get(Calendar.HOUR_OF_DAY);
			Drawable draw = null;
			// The day code is used before 18:00 local time and the night code from 18:00 on; at
			// 17:59 hour is 17 and the day icon shows, at 18:05 hour is 18 and the night icon
			// shows.
			if (hour < 18) {
				draw = WeatherFormatter.getWeatherDrawable(Integer.parseInt(forecast.getWeatherDay()), context);
				holder.weatherText.setText(WeatherFormatter.getWeatherPhenomenon(forecast.getWeatherDay()));
			} else {
				draw = WeatherFormatter.getNightWeatherDrawable(Integer.parseInt(forecast.getWeatherNight()), context);
				holder.weatherText.setText(WeatherFormatter.getWeatherPhenomenon(forecast.getWeatherNight()));
			}
			
			holder.icon.setImageDrawable(draw);
			// The release time is followed by the localized release label.
			String releaseString = lw.getReleaseTime() + context.getResources().getString(StringIds.release);
			holder.releaseText.setText(releaseString);
			// The temperature string gets a degree Celsius sign appended.
			holder.tempText.setText(lw.getTemperature() + "\u2103");
			
			holder.emptyView.setVisibility(View.GONE);
			holder.weatherArea.setVisibility(View.VISIBLE);
			holder.weatherArea.setOnClickListener(new ItemClickListener(this, position));
			// Tap and long press are attached to whichever area is visible, so edit mode can be
			// entered from rows with or without data.
			holder.weatherArea.setOnLongClickListener(longClickListener);
			
		} else {
			holder.emptyView.setVisibility(View.VISIBLE);
			holder.weatherArea.setVisibility(View.GONE);
			holder.emptyView.setOnClickListener(new EmptyClickListener(this, position));
			holder.emptyView.setOnLongClickListener(longClickListener);
		}
		
		// The add row returned earlier, so it never gets a delete button.
		if (editMode) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
