/*
 * Callback that receives the index of the tab the user just clicked in IndicatorView.
 */
package com.velmevex.tiida.music.ui.views;

public interface TabChangeListener {
    void onTabChanged(int index);
}
