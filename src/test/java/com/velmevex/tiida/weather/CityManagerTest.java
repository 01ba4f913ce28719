/*
 * Drives the city manager screen end to end, starting from one saved city. It checks the grid
 * cells, adds a city through the select screen's result and deletes one in edit mode. It then
 * leaves edit mode with back and opens the detail screen. Weather.start resets the city database
 * and manager before anything is saved, and Weather.await runs the main looper so that grid
 * refreshes posted from other threads land before each assertion. The steps must run in this order
 * because each one relies on the grid state the previous step left.
 */
package com.velmevex.tiida.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

    /**
     * Returns the text of the TextView with this id inside a grid cell; the cast fails if the id
     * names some other kind of view.
     */
    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void addsEditsDeletesAndOpensCities() throws Exception {
        WeatherManager manager = Weather.start();
        Weather.save("北京");
        CityManagerActivity activity = Robolectric.setupActivity(CityManagerActivity.class);
        GridView grid = activity.findViewById(ViewIds.city_list);
        assertEquals("one city and the add cell", 2, grid.getAdapter().getCount());
        // Grid children follow adapter order, so child 0 is the single saved city and the last
        // child holds the add cell.
        View cell = grid.getChildAt(0);
        assertEquals("北京", text(cell, ViewIds.manager_city));
        assertEquals("14℃", text(cell, ViewIds.manager_temp));
        assertEquals("10:25发布", text(cell, ViewIds.manager_release));

        // add: the select screen answers with a city, which is saved and fetched
        grid.getChildAt(1).findViewById(ViewIds.manager_add).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The add cell must start the select screen for a result; the shadow records that request
        // so the test can answer it.
        Intent select = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CitySelectActivity.class.getName(), select.getComponent().getClassName());
        // Passing RESULT_OK with a "city" extra back through the shadow acts as the select screen
        // returning. The manager count rises to 2 at once, while the grid has to wait for the
        // fetched weather.
        shadow.receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("city", "成都"));
        assertEquals(2, manager.getCities().size());
        // Three adapter items means two cities plus the add cell, and the new city's cell sits at
        // position 1 once its temperature reads 17℃.
        Weather.await(() -> grid.getAdapter().getCount() == 3 && grid.getChildCount() == 3
                && text(grid.getChildAt(1), ViewIds.manager_temp).equals("17℃"));

        // a long press enters edit mode; delete drops the city from the grid and the database
        grid.getChildAt(0).findViewById(ViewIds.manager_weather_area).performLongClick();
        Weather.await(() -> grid.getChildAt(0).findViewById(ViewIds.manager_delete).getVisibility() == View.VISIBLE);
        grid.getChildAt(0).findViewById(ViewIds.manager_delete).performClick();
        // Only 成都 remains, so the delete acted on the first cell's city and not on the other one.
        assertEquals(1, manager.getCities().size());
        assertEquals("成都", manager.getCities().get(0).getCity());
        Weather.await(() -> text(grid.getChildAt(0), ViewIds.manager_city).equals("成都"));

        // back leaves edit mode first; a tap then opens the city's detail
        activity.onBackPressed();
        // The first back press only leaves edit mode: the activity keeps running and the adapter
        // reports edit mode off.
        assertTrue(!activity.isFinishing() && !activity.cityAdapter.isEditMode());
        Weather.await(() -> grid.getChildAt(0).findViewById(ViewIds.manager_delete).getVisibility() == View.GONE);
        grid.getChildAt(0).findViewById(ViewIds.manager_weather_area).performClick();
        // Outside edit mode, a tap on the weather area starts the detail screen with the city name
        // as its "city" extra, and the manager finishes itself.
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("成都", detail.getStringExtra("city"));
        assertTrue(activity.isFinishing());
    }
}
