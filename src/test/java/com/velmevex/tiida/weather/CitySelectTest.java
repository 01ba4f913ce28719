/*
 * Exercises the city select screen's three ways of picking a city: its on-screen keyboard with
 * search, the hot-city grid, and locating through the location client. Each test opens a fresh
 * activity after Weather.start. Every pick is checked through the result the activity sets before
 * it finishes: RESULT_OK with a "city" extra and an "isGps" flag. The location tests set the
 * district through the system property named by LocationClient.DISTRICT, and the after-method
 * clears it so that one test's position cannot carry into the next.
 */
package com.velmevex.tiida.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {
    private CitySelectActivity activity;

    @Before
    public void open() throws Exception {
        Weather.start();
        activity = Robolectric.setupActivity(CitySelectActivity.class);
    }

    @After
    public void forgetPosition() {
        System.clearProperty(LocationClient.DISTRICT);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    private String field() {
        return ((EditText) activity.findViewById(ViewIds.search_edit)).getText().toString();
    }

    /** The hot-city cell showing the name. */
    private View hotCity(String name) {
        // Walks the hot-city grid as rows of TextView cells; any cell that is not a TextView would
        // fail the cast.
        ViewGroup grid = activity.findViewById(ViewIds.hot_city);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (((TextView) row.getChildAt(c)).getText().toString().equals(name)) {
                    return row.getChildAt(c);
                }
            }
        }
        // When no cell matches, the test fails with the missing name as the message.
        throw new AssertionError(name);
    }

    private void assertResult(String city, boolean gps) {
        assertTrue(activity.isFinishing());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(city, data.getStringExtra("city"));
        // The default is the opposite of the expected flag, so a missing isGps extra fails the
        // check instead of passing by default.
        assertEquals(gps, data.getBooleanExtra("isGps", !gps));
    }

    @Test
    public void typesOnTheKeyboardSearchesAndReturnsTheChosenCity() {
        // The keyboard starts hidden and shows only after the search field is tapped; await runs
        // the looper until it appears.
        assertTrue(activity.keyboard.isHidden());
        press(ViewIds.search_edit);
        Weather.await(() -> !activity.keyboard.isHidden());
        ListView list = activity.findViewById(ViewIds.citys_list);

        // After upleft switches the letters to lower case, the q key reads "q"; numleft then turns
        // the same key into the digit "1".
        press(ViewIds.upleft);
        assertEquals("q", ((Button) activity.findViewById(ViewIds.q)).getText().toString());
        press(ViewIds.numleft);
        assertEquals("1", ((Button) activity.findViewById(ViewIds.q)).getText().toString());
        press(ViewIds.q);
        // numright returns to letters, after which numleft is relabelled "123" as the way back to
        // digits.
        press(ViewIds.numright);
        assertEquals("123", ((Button) activity.findViewById(ViewIds.numleft)).getText().toString());
        press(ViewIds.s);
        press(ViewIds.h);
        assertEquals("1sh", field());
        // A long press on erase clears the whole field, while a plain press removes only the last
        // character.
        activity.findViewById(ViewIds.erase).performLongClick();
        assertEquals("", field());
        for (int key : new int[] {ViewIds.s, ViewIds.h, ViewIds.e, ViewIds.n, ViewIds.g}) {
            press(key);
        }
        // One plain press turns "sheng" into "shen".
        press(ViewIds.erase);
        assertEquals("shen", field());
        // The search posts its matches back to the main looper, so the test waits until two cities
        // match, with 深圳 first.
        Weather.await(() -> activity.cityAdapter.getCount() == 2);
        assertEquals("深圳", activity.cityAdapter.getCity(0).getNameCn());

        // initials, upper case after a second case toggle
        activity.findViewById(ViewIds.erase).performLongClick();
        // After the earlier lower-case toggle, upright switches back to upper case, so the
        // initials come out as "BJ".
        press(ViewIds.upright);
        press(ViewIds.b);
        press(ViewIds.j);
        assertEquals("BJ", field());
        Weather.await(() -> activity.cityAdapter.getCount() == 1);
        // Confirm hides the keyboard and fills the list, whose row reads province-city. Clicking
        // that row returns 北京 with isGps false.
        press(ViewIds.confirm);
        Weather.await(() -> activity.keyboard.isHidden() && list.getChildCount() == 1);
        assertEquals("北京-北京", ((TextView) list.getChildAt(0)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertResult("北京", false);
    }

    @Test
    public void returnsAHotCity() {
        hotCity("上海").performClick();
        assertResult("上海", false);
    }

    @Test
    public void locatesTheDistrictThroughTheLocationService() {
        // The property supplies the district the location client reports; 海淀区 has to map to 北京,
        // and the result carries the GPS flag.
        System.setProperty(LocationClient.DISTRICT, "海淀区");
        hotCity("定位").performClick();
        // The client runs only while a fix is pending: it starts on the 定位 tap and has stopped by
        // the time the result finishes the activity.
        assertTrue(activity.locationClient.isStarted());
        Weather.await(activity::isFinishing);
        assertFalse(activity.locationClient.isStarted());
        assertResult("北京", true);
    }

    @Test
    public void anEmptyDistrictIsAFailedLocation() {
        // With no district property set the location comes back empty, so the screen shows the
        // 定位失败 toast and stays open.
        hotCity("定位").performClick();
        Weather.await(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
