/*
 * Keeps HsaeMusicActivity's bottom bars and IndicatorView in step with the pager. Page 2 shows the
 * media control view and hides the tab indicator, and every other page does the reverse. Each
 * selected position is passed to the indicator; scroll callbacks do nothing.
 */
package com.velmevex.tiida.music.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.velmevex.tiida.music.ui.views.IndicatorView;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final HsaeMusicActivity activity;
    private final IndicatorView mIndicatorView;

    IndicatorPageListener(HsaeMusicActivity activity,
            IndicatorView indicatorView) {
        this.activity = activity;
        mIndicatorView = indicatorView;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 2) {
            // hide indicator view and show player layout view
            activity.tabIndicatorView.setVisibility(View.GONE);
            activity.mediaControlView.setVisibility(View.VISIBLE);
        } else {
            activity.tabIndicatorView.setVisibility(View.VISIBLE);
            activity.mediaControlView.setVisibility(View.GONE);
        }
        // Called for page 2 as well, so the indicator tracks the page even while it is hidden.
        mIndicatorView.setTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
