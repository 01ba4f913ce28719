/*
 * Entry screen that applies the guide theme matching tiida_theme, shows the splash layout and
 * initialises AppSingleton. After 1.5 seconds it hands over to NextActivityRunnable, which picks
 * and starts the next screen.
 */
package com.velmevex.tiida.dalink;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.velmevex.tiida.weather.AppSingleton;

public class SplashActivity extends Activity {
	
	private static final String TAG = SplashActivity.class.getSimpleName();
	SharedPreferences preferences = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "++onCreate++");
		super.onCreate(savedInstanceState);
		
		// The theme is set before setContentView so the layout inflates with the chosen style.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String thisTheme = prefs.getString("tiida_theme", "default_theme");
		if (thisTheme.equals("default_theme")) {
			setTheme(R.style.GuideDefaultTheme);
		} else {
			setTheme(R.style.GuideBrownTheme);
		}
		
		setContentView(R.layout.splash);
		AppSingleton.init(getApplicationContext());
		
		// Read by NextActivityRunnable, so it has to be assigned before the delayed run is posted.
		preferences = getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
		
		android.os.Handler handler = new Handler();
		handler.postDelayed(new NextActivityRunnable(this), 1500);
	}
}
