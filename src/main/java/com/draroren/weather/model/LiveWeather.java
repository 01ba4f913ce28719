package com.draroren.weather.model;

/**
 * parseLiveWeather fills this from keys l1, l2, l3, l4 and l7. They go into temperature, humidity,
 * wind level, wind direction and release time, in that order.
 */
public class LiveWeather
{
	public String temperature;
	public String humidity;
	public String windLevel;
	public String windDirection;
	public String releaseTime;

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getWindDirection() {
		return windDirection;
	}

	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWindLevel() {
		return windLevel;
	}

	public void setWindLevel(String windLevel) {
		this.windLevel = windLevel;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}

}
