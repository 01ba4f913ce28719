/*
 * Pager adapter over a fixed list of prebuilt views. Each page object is the view itself, added to
 * the container when the page is created and removed when it is destroyed.
 */
package com.velmevex.tiida.dalink;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	public ViewPagerAdapter(List<View> list) {
		this.views = list;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A plain identity check is enough because instantiateItem returns the view itself as the
		// page key.
		return view == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}
}
