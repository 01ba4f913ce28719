/*
 * Formats times for display. formatTime turns milliseconds into h:mm:ss, or m:ss under an hour.
 * formatDuration fills a string resource with hour, minute and second parts. formatDuration reuses
 * one static builder, formatter and argument array, so every call shares them.
 */
package com.velmevex.tiida.music.util;

import android.content.Context;

import com.velmevex.tiida.music.StringIds;

import java.util.Formatter;
import java.util.Locale;

public class TimeFormatter {

	private static StringBuilder builder = new StringBuilder();
	private static Formatter formatter = new Formatter(builder, Locale.getDefault());
	private static final Object[] formatArgs = new Object[5];
	
	public static String formatTime(long millis) {
		
		StringBuilder sb = new StringBuilder();
		int hour = 0;
		int minute = 0;
		// Integer division already drops the sub-second part, so 3,725,400 ms gives 3725 seconds.
		int seconds = (int) Math.floor(millis/1000);
		if(seconds >= 3600) {
			hour = seconds/3600;
			seconds -= (hour*3600);
			sb.append(hour).append(":");
		}
		
		// With 3725 s, hour is 1 and 125 s remain, so minute 2 is padded to "02" and 5 s remain,
		// giving "1:02:05"; 65,000 ms gives "1:05".
		if(seconds >= 60) {
			minute = seconds/60;
			if((minute < 10)&&(hour != 0)) {
				sb.append("0");
			}
			seconds -= (minute*60);
			sb.append(minute);
		} else {
			// Minutes are two digits wide once hours are shown
			if(hour != 0) {
				sb.append("0");
			}
			sb.append("0");
		}
		
		sb.append(":");

		// Seconds are always padded to two digits, so 5 s shows as "05".
		if(seconds < 10) {
			sb.append("0");
		}
		sb.append(seconds);
		
		return sb.toString();
	}
	
    public static String formatDuration(final Context context, final long seconds) {
    	
        final int resourceId = seconds < 3600 ? StringIds.durationformatshort : StringIds.durationformatlong;
        String durationFormat = context.getString(resourceId);
        
        /* Try to avoid allocations by reusing a StringBuilder and a Formatter */
        builder.setLength(0);
        // All five parts are filled and the chosen format picks which to show; under 3600 seconds
        // the short format is used. For 3725 s they are 1, 62, 2, 3725 and 5: total hours, total
        // minutes, minutes within the hour, total seconds and seconds within the minute.
        formatArgs[0] = Long.valueOf(seconds / 3600);
        formatArgs[1] = Long.valueOf(seconds / 60);
        formatArgs[2] = Long.valueOf(seconds / 60 % 60);
        formatArgs[3] = Long.valueOf(seconds);
        formatArgs[4] = Long.valueOf(seconds % 60);
        return formatter.format(durationFormat, formatArgs).toString();
    }
}
