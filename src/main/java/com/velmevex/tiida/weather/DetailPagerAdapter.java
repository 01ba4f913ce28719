/*
 * Serves the detail pager one page per entry of activity.cities, reusing the WeatherDetailItem
 * views held in detailItems instead of creating them. instantiateItem binds the city's cached
 * weather to its view, attaches the view and registers it with the view pager; destroyItem only
 * detaches it. Each page view must carry its City as its tag, because getItemPosition reads it
 * back.
 */
package com.velmevex.tiida.weather;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.util.LogUtil;
import com.velmevex.tiida.weather.view.WeatherDetailItem;

class DetailPagerAdapter extends PagerAdapter {
	
	final WeatherDetailActivity activity;

	DetailPagerAdapter(WeatherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getItemPosition(Object obj){
		// After a data change a page takes its city's new index, e.g. a page for the third city
		// reports 1 once the first city is deleted.
		City c=(City)((View)obj).getTag();
		int i=activity.cities.indexOf(c);
		if(i==-1){
			// the page's city is gone, so the page is dropped
			return POSITION_NONE;
		}
		return i;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LogUtil.logDebugWithTag("WeatherCN200", "instantiateItem:position="+position);
		final City city=activity.cities.get(position);
		// Each city needs an entry in detailItems before its page is requested; that view is the
		// returned page object, which isViewFromObject compares by identity.
		final WeatherDetailItem weatherDetailItem=activity.detailItems.get(city);
		final WeatherData weatherData=WeatherManager.getInstance(activity).getWeather(city.getCity());
		activity.bindItem(city.getCity(), weatherData, weatherDetailItem);
		container.addView(weatherDetailItem);
		weatherDetailItem.setExit(activity);
		activity.viewPager.setViewForPosition(weatherDetailItem, position);
		return weatherDetailItem;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		LogUtil.logDebugWithTag("WeatherCN200", "destroyItem:position="+position);
        // The view stays in detailItems for a later instantiateItem.
        container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return activity.cities.size();
	}
}
