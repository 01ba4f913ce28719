/*
 * Performs one-time setup: the first init builds the instance from the application context, which
 * initializes the city database and then WeatherManager; later calls do nothing.
 */
package com.velmevex.tiida.weather;

import android.content.Context;

import com.draroren.weather.WeatherProviderFactory;

public class AppSingleton {
	private static AppSingleton instance;

	private AppSingleton(Context context) {
		instance = this;
		WeatherProviderFactory.initCityDatabase(context);
		WeatherManager.initialize(context);
	}

	public static void init(Context context) {
		if(instance==null){
			instance= new AppSingleton(context.getApplicationContext());
		}
	}
	
	
}
