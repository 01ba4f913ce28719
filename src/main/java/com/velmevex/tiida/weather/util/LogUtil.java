/*
 * Thin wrappers over android.util.Log: three send debug, error and warning messages under one
 * fixed tag, and the last uses the caller's tag.
 */
package com.velmevex.tiida.weather.util;

import android.util.Log;

public class LogUtil {

    private static final String DEFAULT_TAG = "WeatherCN200";

    public static void logDebug(String text) {
        Log.d(DEFAULT_TAG, text);
    }

    public static void logError(String text) {
        Log.e(DEFAULT_TAG, text);
    }

    public static void logWarning(String text) {
        Log.w(DEFAULT_TAG, text);
    }

    public static void logDebugWithTag(String tag, String text) {
        Log.d(tag, text);
    }

}
