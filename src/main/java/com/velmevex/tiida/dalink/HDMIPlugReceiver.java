/*
 * Handles HDMI plug broadcasts carrying a boolean "state" extra, then passes them on to
 * HDMIConnectionReceiver. On connect it starts BluetoothChatService unless key_background_launch
 * is false (it defaults to true), and turns accelerometer auto-rotation off if it was on. On
 * disconnect it stops the service only when key_is_started is false; CarActivity keeps that flag
 * true while it exists.
 */
package com.velmevex.tiida.dalink;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.draroren.dalink.HDMIConnectionReceiver;

public class HDMIPlugReceiver extends HDMIConnectionReceiver {
	
	private SharedPreferences settings = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		settings = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
	    // A missing extra counts as a disconnect.
	    boolean connected = intent.getBooleanExtra("state", false);
	    boolean enable = settings.getBoolean("key_background_launch", true);
	    if (connected) {
	    	if (enable) {
		    	Intent launchIntent = new Intent(context, BluetoothChatService.class);
		    	context.getApplicationContext().startService(launchIntent);
	    	}
	    	// The setting is written only when it reads 1, so an already locked rotation is left
	    	// alone.
	    	int currentRotation = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
	    	if (currentRotation == 1) {
	    		Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
	    	}
	    } else if (!settings.getBoolean("key_is_started", false)) {
	    	Intent stopIntent = new Intent(context, BluetoothChatService.class);
	    	context.getApplicationContext().stopService(stopIntent);
	    }
		super.onReceive(context, intent);
	}
}
