/*
 * Runs real fetches against the local WeatherServer and checks the parsed live weather, forecast
 * days and index text for both provider types, the NETWORK_ERROR report for a made-up area id,
 * that a second task for a running city reports nothing while the first holds it, and the date and
 * key each request carries. Recorder callbacks can block the pool thread, which is how the test
 * keeps a city running.
 */
package com.draroren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draroren.weather.model.DayForecast;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.draroren.weather.source.CityDetail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        WeatherServer.start();
        context = RuntimeEnvironment.getApplication();
        WeatherProviderFactory.initCityDatabase(context);
    }

    @Test
    public void fetchesTheComposedWeatherOnceWhileTheCityRuns() throws Exception {
        TaskScheduler scheduler = new TaskScheduler();
        com.draroren.weather.model.CityInfo city = WeatherProviderFactory.getProvider(context).findCity("北京");
        // first keeps its pool thread after reporting, so 北京 stays running while second is
        // scheduled for the same city.
        Recorder first = new Recorder(true);
        Recorder second = new Recorder();
        scheduler.schedule(WeatherProviderFactory.createTask(city, first));
        scheduler.schedule(WeatherProviderFactory.createTask(city, second));
        first.await();
        assertTrue(scheduler.isRunning("北京"));
        // second must report nothing within 500 ms while first holds the city.
        assertFalse(second.done.await(500, TimeUnit.MILLISECONDS));
        // Releasing lets the first task finish instead of holding its thread for the Recorder's
        // 20-second timeout.
        first.release.countDown();

        WeatherData data = first.data;
        LiveWeather live = data.getLiveWeather();
        assertEquals("14|32|2|7|10:25", live.getTemperature() + "|" + live.getHumidity() + "|"
                + live.getWindLevel() + "|" + live.getWindDirection() + "|" + live.getReleaseTime());
        List<DayForecast> days = data.getForecast().getDays();
        assertTrue(days.size() >= 3);
        assertEquals("00 01 21 8", day(days.get(0)));
        assertEquals("07 07 15 7", day(days.get(2)));
        assertEquals("05:58-18:41", days.get(0).getSunRise() + "-" + days.get(0).getSunSet());
        assertEquals("较舒适", data.getIndexInfo().ctFirst);
        assertEquals("建议着薄外套、开衫牛仔衫裤等服装。", data.getIndexInfo().getDescription());
        assertEquals("无", data.getIndexInfo().zsFirst);

        // A city built by hand with an area id made up for the test; its fetch must report
        // NETWORK_ERROR and leave data null.
        CityDetail unknown = new CityDetail("101999999", "nowhere", "无名", null, null, null, null, null,
                null, 0, 0, 0);
        Recorder failed = new Recorder();
        scheduler.schedule(WeatherProviderFactory.createTask(unknown, failed));
        assertEquals(WeatherError.NETWORK_ERROR, failed.await().error);
        assertNull(failed.data);
    }

    @Test
    public void theSecondProviderFetchesTheDaysInOrder() throws Exception {
        com.draroren.weather.model.CityInfo city = WeatherProviderFactory.getProviderOfType(context, 0)
                .findCity("上海市");
        Recorder recorder = new Recorder();
        new TaskScheduler().schedule(WeatherProviderFactory.createTask(city, recorder));
        WeatherData data = recorder.await().data;

        assertEquals("18", data.getLiveWeather().getTemperature());
        List<DayForecast> days = data.getForecast().getDays();
        String[] expected = { "03 07 20 13", "08 07 17 12", "02 01 19 12", "01 00 22 13", "00 01 24 15",
                "04 03 23 16" };
        assertEquals(expected.length, days.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], day(days.get(i)));
        }
        assertEquals("舒适", data.getIndexInfo().ctFirst);
    }

    @Test
    public void signsEachRequestWithTheDayHourAndAnEncodedKey() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Worked example: at 10:00 UTC, (54 - 10) % 24 - 12 = 8 gives GMT+8, where it is 18:00; at
        // 03:00 UTC it gives GMT-9, which is 18:00 of the previous day. For every UTC hour the
        // offset stays between -12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (54 - hour) % 24 - 12))); // 18:xx here
        try {
            Recorder recorder = new Recorder();
            new TaskScheduler().schedule(WeatherProviderFactory.createTask(
                    WeatherProviderFactory.getProvider(context).findCity("北京"), recorder));
            assertNull(recorder.await().error);
            List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("weatherdev");
            // Each request logs one line under weatherdev, and the fetch for 北京 makes three.
            assertEquals(3, requests.size());
            for (ShadowLog.LogItem request : requests) {
                // The 14 characters after &date= are parsed in the default zone set above; landing
                // within a minute of now shows that the stamp is written in local time.
                String date = request.msg.substring(request.msg.indexOf("&date=") + 6).substring(0, 14);
                long sent = new SimpleDateFormat("yyyyMMddHHmmss").parse(date).getTime();
                assertTrue(date, Math.abs(sent - System.currentTimeMillis()) < 60000);
                String key = request.msg.substring(request.msg.indexOf("&key=") + 5);
                // Everything after &key= must be URL-encoded Base64: letters and digits, with +
                // and / as %2B and %2F, ending in a single = as %3D.
                assertTrue(key, key.matches("([A-Za-z0-9]|%2B|%2F)+%3D"));
            }
        } finally {
            // Restored even when an assertion fails, so later tests run in the usual zone.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Day and night weather codes, then day and night temperatures, space-separated in the same
     * way as the expected strings.
     */
    private static String day(DayForecast day) {
        return day.getWeatherDay() + " " + day.getWeatherNight() + " " + day.getTempDay() + " " + day.getTempNight();
    }
}
