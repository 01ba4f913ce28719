/*
 * Shows the current time, weekday and date in three text views and keeps them current while the
 * layout is attached to a window. On attach it registers timeTickReceiver for minute ticks and for
 * time, date and time-zone changes, then draws once. On detach it unregisters the same receiver,
 * pairing each registration with one removal. The text views are found in onFinishInflate, which
 * must precede refreshTime.
 */
package com.velmevex.tiida.weather.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.tiida.weather.ArrayIds;
import com.velmevex.tiida.weather.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeLayout extends LinearLayout {

    private TextView timeView;
    private TextView weekView;
    private TextView dateView;

    private Resources resources;
    private String[] weekNames;
    /**
     * One Calendar is reused on every refresh and reset to the current time each call.
     */
    private Calendar calendar = Calendar.getInstance();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * hh is the 12-hour clock (01 to 12) and has no AM/PM marker.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
    /**
     * Constructed with this layout; the same instance is both registered and unregistered.
     */
    private BroadcastReceiver timeTickReceiver = new TimeTickReceiver(this);

    public TimeLayout(Context context) {
        this(context, null);
    }

    public TimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    private void initResources() {
        resources = getContext().getResources();
        if (!isInEditMode()) {
            // In the layout editor, weekNames stays null.
            weekNames = resources.getStringArray(ArrayIds.week_cn);
        }
    }

    final void refreshTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());

        int week = calendar.get(Calendar.DAY_OF_WEEK);
        timeView.setText(timeFormat.format(calendar.getTime()));
        dateView.setText(dateFormat.format(calendar.getTime()));
        // DAY_OF_WEEK is 1 to 7, giving indexes 0 to 6 into the weekday array.
        weekView.setText(weekNames[week - 1]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        // The system sends ACTION_TIME_TICK once per minute; the other actions cover manual clock,
        // date and time-zone changes.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        getContext().registerReceiver(timeTickReceiver, filter);
        // Draws immediately rather than waiting up to a minute for the first tick.
        refreshTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the Context from holding this view through the receiver
        // after the view leaves the window.
        getContext().unregisterReceiver(timeTickReceiver);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeView = (TextView) findViewById(ViewIds.timelayout_time);
        weekView = (TextView) findViewById(ViewIds.timelayout_week);
        dateView = (TextView) findViewById(ViewIds.timelayout_date);
    }

}
