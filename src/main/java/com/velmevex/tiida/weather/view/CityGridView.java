/*
 * Extends GridView without changing it: the constructor and the onLayout override only call the
 * GridView versions, so it lays out and behaves exactly like a plain GridView.
 */
package com.velmevex.tiida.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CityGridView extends GridView {

    public CityGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
