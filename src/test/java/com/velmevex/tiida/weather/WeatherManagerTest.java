/*
 * Tests the weather manager's storage: saved cities and fetched weather must survive a fresh
 * initialize, and removing a city must drop both its weather and its row. The boolean that
 * updateCityFlag returns is checked together with the GPS flag. A second test pins down
 * City.equals. Weather.start resets the city database first, so each test begins with no saved
 * city.
 */
package com.velmevex.tiida.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.entity.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {

    @Test
    public void keepsCitiesAndWeatherInTheDatabaseAcrossANewInstance() throws Exception {
        WeatherManager manager = Weather.start();
        // updateCityFlag returns true for a city not yet saved, so 上海 is added here without any
        // weather.
        assertTrue(manager.updateCityFlag("上海", false));
        Weather.save("北京");
        // Saving 北京 twice must not add a second row; the count checked later stays at two.
        Weather.save("北京");
        // Both calls return false because the cities are already saved; afterwards exactly one
        // city carries the GPS flag, and it is listed first.
        assertFalse("saved already", manager.updateCityFlag("北京", true));
        assertFalse(manager.updateCityFlag("上海", true));

        // Initializing again builds a new manager instance, so the values below are the ones that
        // survived into it.
        WeatherManager.initialize(Weather.app());
        manager = WeatherManager.getInstance(Weather.app());
        WeatherData data = manager.getWeather("北京");
        LiveWeather live = data.getLiveWeather();
        assertEquals("14", live.getTemperature());
        assertEquals("32", live.getHumidity());
        assertEquals("2", live.getWindLevel());
        assertEquals("7", live.getWindDirection());
        assertEquals("10:25", live.getReleaseTime());
        assertEquals("建议着薄外套、开衫牛仔衫裤等服装。", data.getIndexInfo().getDescription());
        assertEquals("00", data.getForecast().getDays().get(0).getWeatherDay());
        assertEquals("07", data.getForecast().getDays().get(2).getWeatherDay());
        assertEquals(2, manager.getCities().size());
        assertTrue("one GPS city", manager.getCities().get(0).isGps());
        assertFalse(manager.getCities().get(1).isGps());
        assertNull("saved, never fetched", manager.getWeather("上海"));

        manager.removeCity("北京");
        assertNull(manager.getWeather("北京"));
        // One stored row remains after the removal; the caller gets an open cursor and the test
        // closes it.
        Cursor cursor = manager.queryCities(new String[] {"city"});
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aCityEqualsOnlyACityOfTheSameName() throws Exception {
        WeatherManager manager = Weather.start();
        manager.updateCityFlag("北京", false);
        City city = manager.getCities().get(0);
        // equals rejects null, a plain string holding the same name, and a City with no name.
        assertFalse(city.equals(null));
        assertFalse(city.equals("北京"));
        assertFalse(new City().equals(city));
    }
}
