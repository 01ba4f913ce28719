/*
 * Forwards tab taps from the IndicatorView to HsaeMusicActivity's pager with a smooth scroll;
 * IndicatorPageListener then updates the indicator and bars for the new page.
 */
package com.velmevex.tiida.music.activities;

import com.velmevex.tiida.music.ui.views.TabChangeListener;
import com.velmevex.tiida.music.util.Logger;

class PagerTabChangeListener implements TabChangeListener {
    final HsaeMusicActivity activity;

    PagerTabChangeListener(HsaeMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(int position) {
        Logger.logDebug("onTabChange position " + position);
        activity.viewPager.setCurrentItem(position, true);
    }
}
