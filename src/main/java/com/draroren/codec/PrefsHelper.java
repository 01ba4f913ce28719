package com.draroren.codec;

import android.content.SharedPreferences;

/**
 * Writes one value into the given preferences and saves it at once. Nothing is written when the
 * preferences are not open yet.
 */
public class PrefsHelper {

	public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
		if (prefs != null) {
			prefs.edit().putBoolean(key, value).commit();
		}
	}

	public static void putString(SharedPreferences prefs, String key, String value) {
		if (prefs != null) {
			prefs.edit().putString(key, value).commit();
		}
	}
}
