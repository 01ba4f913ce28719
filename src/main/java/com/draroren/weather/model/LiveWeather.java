package com.draroren.weather.model;

/**
 * parseLiveWeather fills this from keys l1, l2, l3, l4 and l7. They go into first, second, third,
 * fourth and seventh value, in that order.
 */
public class LiveWeather
{
	public String firstValue;
	public String secondValue;
	public String thirdValue;
	public String fourthValue;
	public String seventhValue;

	public String getFirstValue() {
		return firstValue;
	}

	public void setFirstValue(String firstValue) {
		this.firstValue = firstValue;
	}

	public String getFourthValue() {
		return fourthValue;
	}

	public void setFourthValue(String fourthValue) {
		this.fourthValue = fourthValue;
	}

	public String getThirdValue() {
		return thirdValue;
	}

	public void setThirdValue(String thirdValue) {
		this.thirdValue = thirdValue;
	}

	public String getSecondValue() {
		return secondValue;
	}

	public void setSecondValue(String secondValue) {
		this.secondValue = secondValue;
	}

	public String getSeventhValue() {
		return seventhValue;
	}

	public void setSeventhValue(String seventhValue) {
		this.seventhValue = seventhValue;
	}

	public String getTemperature() {
		return firstValue;
	}

	public String getHumidity() {
		return secondValue;
	}

	public String getWindLevel() {
		return thirdValue;
	}

	public String getWindDirection() {
		return fourthValue;
	}

	public String getReleaseTime() {
		return seventhValue;
	}

}
