package com.draroren.weather;

import com.draroren.weather.model.CityInfo;
import com.draroren.weather.model.WeatherData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test callback: keeps the one report, and can hold the pool thread until released. */
class Recorder implements WeatherCallback {
    final CountDownLatch done = new CountDownLatch(1);
    final CountDownLatch release = new CountDownLatch(1);
    volatile WeatherData data;
    volatile WeatherError error;

    Recorder() {
        this(false);
    }

    /** With hold, the report waits for {@link #release}, so the city stays running meanwhile. */
    Recorder(boolean hold) {
        if (!hold) {
            release.countDown();
        }
    }

    @Override
    public void onWeatherReport(CityInfo city, WeatherData data) {
        this.data = data;
        done.countDown();
        await(release);
    }

    @Override
    public void onWeatherError(CityInfo city, WeatherError error) {
        this.error = error;
        done.countDown();
        await(release);
    }

    Recorder await() {
        if (!await(done)) {
            throw new AssertionError("no report");
        }
        return this;
    }

    private static boolean await(CountDownLatch latch) {
        try {
            return latch.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
