/*
 * Keeps the forecast release time and an ordered list of DayForecast entries, which the parser
 * fills with one entry per day.
 */
package com.draroren.weather.model;

import java.util.ArrayList;
import java.util.List;

public class WeatherForecast
{
	private List<DayForecast> forecasts;
	
	private String releaseTime;

	public WeatherForecast()
	{
		forecasts = new ArrayList<DayForecast>(7);
	}

	/**
	 * Returns the list itself, as getDays does, so changes made through either getter reach this
	 * forecast.
	 */
	public List<DayForecast> getForecasts()
	{
		return forecasts;
	}

	public List<DayForecast> getDays()
	{
		return forecasts;
	}
	
	/**
	 * Shifts later entries right; index must lie between 0 and the current size, or ArrayList
	 * throws IndexOutOfBoundsException.
	 */
	public void insertForecast(int index,DayForecast forecast){
		forecasts.add(index,forecast);
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime=releaseTime;
	}
	
	public String getReleaseTime() {
		return releaseTime;
	}

	@Override
	public String toString(){
		StringBuilder sb=new StringBuilder();

		sb.append(" releaseTime=" +releaseTime);
		sb.append(" mForcastList=");
		if(forecasts!=null){
			for(DayForecast tempFore:forecasts){
				sb.append(tempFore.toString());
			}
		}
		
		return sb.toString();
	}
}
