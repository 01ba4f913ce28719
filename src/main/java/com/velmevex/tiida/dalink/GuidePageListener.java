/*
 * Keeps the page indicators in step with the ViewPager by marking only the selected page's
 * indicator as selected.
 */
package com.velmevex.tiida.dalink;

import android.support.v4.view.ViewPager;

class GuidePageListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;
	
	GuidePageListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
        int leds = activity.indicators.length;
        
        // Clears every indicator first so that exactly one stays selected; position must be below
        // indicators.length.
        for (int i=0; i<leds; i++) {
        	activity.indicators[i].setSelected(false);
        }
        
        activity.indicators[position].setSelected(true);
	}

}
