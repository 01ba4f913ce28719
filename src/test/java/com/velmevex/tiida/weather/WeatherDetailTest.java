/*
 * Checks the weather detail screen, which pages through every saved city and starts at the one
 * named in its "city" extra. The first test reads one page's fields and forecast rows and follows
 * the page indicator as the pager moves. It also counts listener callbacks after a page's update
 * button is pressed. The second test adds a city.db row the server has no weather for and expects
 * a toast each time that page is built. The third expects the screen to close when no city is
 * saved.
 */
package com.velmevex.tiida.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draroren.weather.WeatherError;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.view.WeatherDetailItem;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailTest {

    /**
     * Returns the text of the TextView with this id inside a page or a forecast row.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The indicator's current position is read by reflection from its private field curr, so
     * renaming that field breaks this helper.
     */
    private static int indicated(WeatherDetailActivity activity) throws Exception {
        Field curr = activity.indicator.getClass().getDeclaredField("curr");
        curr.setAccessible(true);
        return curr.getInt(activity.indicator);
    }

    /**
     * Builds a City that carries only a name, used as a key into detailItems; the lookup depends
     * on City equality by name.
     */
    private static City city(String name) {
        City city = new City();
        city.setCity(name);
        return city;
    }

    @Test
    public void showsOnePagePerCityFromTheChosenOneAndRefreshes() throws Exception {
        WeatherManager manager = Weather.start();
        Weather.save("北京", "上海");
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class,
                new Intent(Weather.app(), WeatherDetailActivity.class).putExtra("city", "上海")).setup().get();
        assertEquals(2, activity.pagerAdapter.getCount());
        // 上海 was saved second and opens as item 1, and the indicator shows the same position.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, indicated(activity));

        WeatherDetailItem page = activity.detailItems.get(city("上海"));
        assertEquals("上海", text(page, ViewIds.detail_city));
        assertEquals("18℃", text(page, ViewIds.detail_temp));
        assertEquals("湿度：71%", text(page, ViewIds.detail_humidity));
        assertEquals("10:20发布", text(page, ViewIds.release_time));
        // The clothing advice is taken from the stored weather instead of a fixed string, so the
        // page must show whatever text the manager holds, and that text must not be empty.
        String advice = manager.getWeather("上海").getIndexInfo().getCtSecond();
        assertTrue(advice.length() > 0);
        assertEquals(advice, text(page, ViewIds.clothe));
        ViewGroup rows = page.findViewById(ViewIds.forecast);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(text(rows.getChildAt(i), ViewIds.forecast_temp).endsWith("℃"));
        }

        // Moving the pager without animation updates the indicator at once.
        activity.viewPager.setCurrentItem(0, false);
        assertEquals(0, indicated(activity));

        // The listener is added after the pages were built, so it counts only the successful
        // updates that follow the button press.
        AtomicInteger updates = new AtomicInteger();
        manager.addListener(new WeatherListener() {
            @Override
            public void onWeatherUpdated(String city, WeatherData data) {
                updates.incrementAndGet();
            }

            @Override
            public void onWeatherFailed(String city, WeatherError error) {
            }
        });
        WeatherDetailItem first = activity.detailItems.get(city("北京"));
        first.findViewById(ViewIds.btn_update).performClick();
        // Exactly one update, with the city no longer updating, shows that the button sends a
        // single request and that it completes.
        Weather.await(() -> updates.get() == 1 && !manager.isUpdating("北京"));
    }

    @Test
    public void aPageWhoseWeatherFailedAsksAgainWhenShownAgain() throws Exception {
        WeatherManager manager = Weather.start();
        // a city.db row whose area the server has no weather for
        SQLiteDatabase cities = Weather.app().openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
        cities.execSQL("insert into geo (area_id, name_cn) values ('101999999', '无名')");
        cities.close();
        Weather.save("北京", "上海");
        // Saved after the other two, 无名 becomes the third page, index 2.
        manager.updateCityFlag("无名", false);
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class,
                new Intent(Weather.app(), WeatherDetailActivity.class).putExtra("city", "无名")).setup().get();
        // Opening on the failing city gives exactly one toast once its request ends.
        Weather.await(() -> ShadowToast.shownToastCount() == 1 && !manager.isUpdating("无名"));
        // paging away drops the third page, paging back builds it again
        activity.viewPager.setCurrentItem(0, false);
        activity.viewPager.setCurrentItem(2, false);
        // A second toast shows that the rebuilt page asked for the weather again.
        Weather.await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void closesWithoutCities() throws Exception {
        Weather.start();
        WeatherDetailActivity activity = Robolectric.setupActivity(WeatherDetailActivity.class);
        // With no saved city, the activity finishes itself during setup.
        assertTrue(activity.isFinishing());
    }
}
