/*
 * Drives the weather panel hosted in CarActivity. With saved cities, it shows current weather, a
 * three-day forecast and today's date, and flings between cities with wrap-around. Taps open the
 * manager or the detail screen. Other tests cover a stored page index past the last city, the
 * clock shown when no city is saved, and the error toast for a city the server has no weather for.
 * Each test resets the data through Weather.start before the activity is built, because the panel
 * reads the saved cities and the weather_item_index preference while it sets up.
 */
package com.velmevex.tiida.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import com.velmevex.tiida.dalink.CarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherPanelTest {

    private Activity host;

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down, a move to the midpoint and an up at 20 ms steps along y=100, then runs the
     * main looper two seconds ahead. A fling from the right edge to 0 shows the next city, and the
     * reverse shows the previous one.
     */
    private void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void showsTheSavedCitiesWeatherFlingsAndOpensTheOtherScreens() throws Exception {
        Weather.start();
        Weather.save("北京", "上海");
        host = Robolectric.setupActivity(CarActivity.class);
        assertEquals("北京", text(ViewIds.wdg_city));
        assertEquals("14℃", text(ViewIds.wdg_obsv_temp));
        assertNotNull(((ImageView) host.findViewById(ViewIds.wdg_obsv_img)).getDrawable());
        // The date is today's, in yy-MM-dd form.
        assertEquals(new SimpleDateFormat("yy-MM-dd").format(new Date()), text(ViewIds.wdg_obsv_date));
        ViewGroup forecast = host.findViewById(ViewIds.forecast);
        assertEquals(View.VISIBLE, forecast.getVisibility());
        assertEquals(3, forecast.getChildCount());
        // The first forecast row shows its two temperatures as 8℃/21℃.
        assertEquals("8℃/21℃", ((TextView) forecast.getChildAt(0).findViewById(ViewIds.wdg_fore_temp)).getText().toString());

        View fling = host.findViewById(ViewIds.observe);
        fling(fling, fling.getWidth(), 0);
        assertEquals("上海", text(ViewIds.wdg_city));
        assertEquals("18℃", text(ViewIds.wdg_obsv_temp));
        fling(fling, fling.getWidth(), 0);
        assertEquals("wraps to the first city", "北京", text(ViewIds.wdg_city));
        // Flinging from left to right steps back from 北京 to the last city, 上海.
        fling(fling, 0, fling.getWidth());
        assertEquals("上海", text(ViewIds.wdg_city));

        // A tap on the city name opens the manager, while a tap on its parent opens the detail
        // screen for the city on show.
        host.findViewById(ViewIds.wdg_city).performClick();
        assertEquals(CityManagerActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ((View) host.findViewById(ViewIds.wdg_city).getParent()).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("上海", detail.getStringExtra("city"));
    }

    @Test
    public void aSavedPagePastTheLastCityFallsBackToTheFirst() throws Exception {
        Weather.start();
        Weather.save("北京");
        // Index 2 points past the only saved city, so the panel must fall back to page 0; commit
        // writes the value before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(Weather.app()).edit().putInt("weather_item_index", 2).commit();
        host = Robolectric.setupActivity(CarActivity.class);
        assertEquals("北京", text(ViewIds.wdg_city));
    }

    @Test
    public void withoutCitiesAsksForOneAndShowsTheClock() throws Exception {
        Weather.start();
        SimpleDateFormat format = new SimpleDateFormat("hh:mm yyyy-MM-dd EEEE", java.util.Locale.CHINA);
        String before = format.format(new Date());
        host = Robolectric.setupActivity(CarActivity.class);
        // With no city saved, the name field shows the select-city prompt, and both the clock and
        // the no-weather view are visible.
        assertEquals(host.getString(StringIds.city_select), text(ViewIds.wdg_city));
        assertEquals(View.VISIBLE, host.findViewById(ViewIds.timelayout).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(ViewIds.wdg_obsv_na).getVisibility());

        // the clock shows the time, date and weekday, and follows the time broadcasts while attached
        String shown = text(ViewIds.timelayout_time) + " " + text(ViewIds.timelayout_date) + " "
                + text(ViewIds.timelayout_week);
        // The time is formatted both before and after setup; if the shown text differs from the
        // earlier value, it must match the later one.
        if (!shown.equals(before)) {
            // the minute turned while the panel was set up
            assertEquals(format.format(new Date()), shown);
        }
        TextView time = host.findViewById(ViewIds.timelayout_time);
        // The text is cleared first so that the broadcast's redraw can be seen.
        time.setText("");
        host.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text(ViewIds.timelayout_time).isEmpty());
        View clock = host.findViewById(ViewIds.timelayout);
        ((ViewGroup) clock.getParent()).removeView(clock);
        time.setText("");
        host.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", time.getText().toString());
    }

    @Test
    public void aCityTheServerDoesNotKnowGivesTheErrorToast() throws Exception {
        Weather.start();
        // a city.db row whose area the server has no weather for
        SQLiteDatabase cities = Weather.app().openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
        cities.execSQL("insert into geo (area_id, name_cn) values ('101999999', '无名')");
        cities.close();
        WeatherManager.getInstance(Weather.app()).updateCityFlag("无名", false);
        host = Robolectric.setupActivity(CarActivity.class);
        // The failed fetch shows the 无网络 toast, while the city name stays on show.
        Weather.await(() -> "无网络".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无名", text(ViewIds.wdg_city));
    }
}
