/*
 * Groups a city with its live weather, forecast, index values and summary. WeatherFetchTask sets
 * empty live, forecast and index objects before parsing, because the parser fills the objects it
 * gets back from these getters.
 */
package com.draroren.weather.model;

public class WeatherData
{
	private CityInfo city;
	private LiveWeather liveWeather;
	private WeatherForecast forecast;
	private WeatherSummary summary;
	private IndexInfo indexInfo;

	public WeatherData(){
		
	}
	
	public WeatherData(CityInfo city)
	{
		this.city = city;
	}

	public CityInfo getCity()
	{
		return city;
	}

	public void setForecast(WeatherForecast forecast) {
		this.forecast=forecast;
	}
	
	public void setIndexInfo(IndexInfo indexInfo){
		this.indexInfo=indexInfo;
	}
	
	public void setLiveWeather(LiveWeather liveWeather) {
		this.liveWeather=liveWeather;
	}

	public void setCity(CityInfo city) {
		this.city=city;
	}

	public void setSummary(WeatherSummary summary) {
		this.summary=summary;
	}

	public LiveWeather getLiveWeather() {
		return liveWeather;
	}
	
	public WeatherForecast getForecast(){
		return forecast;
	}
	
	public IndexInfo getIndexInfo() {
		return indexInfo;
	}


	/**
	 * Keeps Object's default, so the text shows the class name and hash code, not the weather.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
