/*
 * Thin wrappers over Log.d that use a fixed "CarMusic" tag when no tag is given.
 */
package com.velmevex.tiida.music.util;

import android.util.Log;

public class Logger {

	public static void logDebug(String message) {
		Log.d("CarMusic", message);
	}
	
	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}
}
