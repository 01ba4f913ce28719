/*
 * Callback that WeatherDetailItem fires after opening the city manager screen.
 */
package com.velmevex.tiida.weather.view;

public interface OnExitListener
{
	public void onExit();
}
