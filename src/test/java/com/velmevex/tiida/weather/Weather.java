package com.velmevex.tiida.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.draroren.weather.source.CityDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test set-up: the stand-in server, a fresh city.db and weather store, saved cities. */
public final class Weather {
    private Weather() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the splash does, on this test's files (the library keeps its city.db open statically). */
    public static WeatherManager start() throws Exception {
        weatherserver.WeatherServer.start();
        Field instance = CityDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WeatherManager.initialize(app());
        return WeatherManager.getInstance(app());
    }

    /** Saves the cities and waits for the server's weather of each. */
    public static void save(String... cities) {
        WeatherManager manager = WeatherManager.getInstance(app());
        for (String city : cities) {
            manager.updateCityFlag(city, false);
            manager.requestWeather(city, app());
            await(() -> manager.getWeather(city) != null);
        }
        await(() -> !manager.isUpdating(cities[cities.length - 1]));
    }

    /** Runs the main looper until the condition holds (pool and filter threads post to it). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
