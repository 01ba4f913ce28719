/*
 * Keeps the detail indicator in step with the pager: each selected page position goes to
 * indicator.setCurr, and the scroll callbacks do nothing.
 */
package com.velmevex.tiida.weather;

import android.support.v4.view.ViewPager;

class DetailPageListener implements ViewPager.OnPageChangeListener {
	final WeatherDetailActivity activity;

	DetailPageListener(WeatherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.indicator.setCurr(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
