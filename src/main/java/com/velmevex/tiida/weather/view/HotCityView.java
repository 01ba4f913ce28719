/*
 * Builds a fixed 3-by-8 grid of tappable city names from a string array resource and reports the
 * tapped name to an OnSubmitListener. Each row is a horizontal LinearLayout stacked inside this
 * vertical layout. Every label uses this view as its click handler, and onClick forwards the
 * label's text.
 */
package com.velmevex.tiida.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.tiida.weather.ArrayIds;
import com.velmevex.tiida.weather.LayoutIds;

public class HotCityView extends LinearLayout implements View.OnClickListener {

    String[] hotCities;

    private OnSubmitListener clickListener;

    public HotCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        hotCities = getResources().getStringArray(ArrayIds.hot_cities);
        // Height 0 with weight 1 gives the three rows equal heights; columnParam does the same for
        // the widths of the eight labels in a row.
        LayoutParams rowParam = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        rowParam.weight = 1;
        LayoutParams columnParam = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParam.weight = 1;
        columnParam.gravity = Gravity.CENTER_VERTICAL;
        // 3 rows of 8 cities each
        for (int i = 0; i < 3; i++) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            addView(layout, rowParam);
            for (int j = 0; j < 8; j++) {
                TextView cityView = (TextView) LayoutInflater.from(context).inflate(
                        LayoutIds.hotcity_textview_layout, null);
                cityView.setTextColor(Color.WHITE);
                // Row-major index: row 2, column 3 reads entry 19, so the array needs at least 24
                // entries.
                cityView.setText(hotCities[i
                                * 8 + j]
                );
                cityView.setGravity(Gravity.CENTER);
                cityView.setOnClickListener(this);
                cityView.setSingleLine(true);
                layout.addView(cityView, columnParam);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Sends the label text itself, so the listener receives the displayed city name.
            clickListener.onSubmit(((TextView) v).getText().toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * This overload takes an OnSubmitListener; it does not replace View.setOnClickListener and is
     * only used by onClick.
     */
    public void setOnClickListener(OnSubmitListener l) {
        clickListener = l;
    }
}
