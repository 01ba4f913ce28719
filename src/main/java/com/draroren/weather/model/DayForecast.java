/*
 * Carries one day's forecast as public fields with accessors. WeatherJsonParser creates one per
 * entry of the forecast array and fills its weather, temperature, wind and sun fields through the
 * setters. That leaves imgDay and imgNight at 0 and tempFDay and tempFNight null.
 */
package com.draroren.weather.model;

public class DayForecast
{
	/**
	 * Set by the parser from key fa, or to "99" when that value is empty; weatherNight gets the
	 * same treatment from key fb.
	 */
	public String weatherDay;
	public String weatherNight;
	public String tempNight;
	public String tempDay;
	public String tempFDay;
	public String tempFNight;
	public int imgDay;
	public int imgNight;
	public String windDay;
	public String windNight;
	public String windSpeedDay;
	public String windSpeedNight;
	/**
	 * Both sun times come from one string split at its first "|"; if the string has no "|", both
	 * stay null.
	 */
	public String sunRise;
	public String sunSet;


	public String getTempDay() {
		return tempDay;
	}
	
	public void setImgDay(int weather) {
		this.imgDay = weather;
	}
	public void setTempDay(String temp) {
		this.tempDay = temp;
	}
	
	public String getTempNight() {
		return tempNight;
	}
	
	public void setImgNight(int weather) {
		this.imgNight = weather;
	}
	public void setTempNight(String tempnight) {
		this.tempNight = tempnight;
	}
	public String getWeatherDay() {
		return weatherDay;
	}
	public void setTempFDay(String tempFday) {
		this.tempFDay = tempFday;
	}
	public String getWeatherNight() {
		return weatherNight;
	}
	public void setWeatherDay(String weatherDay){
		this.weatherDay=weatherDay;
	}
	
	public String getWindDay() {
		return windDay;
	}
	
	public void setWeatherNight(String weatherNight){
		this.weatherNight=weatherNight;
	}
	
	public String getWindNight() {
		return windNight;
	}
	
	public void setWindDay(String windDay){
		this.windDay=windDay;
	}
	
	public String getWindSpeedDay() {
		return windSpeedDay;
	}
	
	public void setWindNight(String windNight){
		this.windNight=windNight;
	}
	
	public String getWindSpeedNight() {
		return windSpeedNight;
	}
	
	public void setWindSpeedDay(String windSpeedDay){
		this.windSpeedDay=windSpeedDay;
	}
	
	public String getSunRise() {
		return sunRise;
	}
	
	public void setWindSpeedNight(String windSpeedNight){
		this.windSpeedNight=windSpeedNight;
	}
	
	public String getSunSet() {
		return sunSet;
	}
	
	public void setSunRise(String sunRiseTime){
		this.sunRise=sunRiseTime;
	}
	
	public void setSunSet(String sunSetTime){
		this.sunSet=sunSetTime;
	}
	
	@Override
	public String toString(){
		// Writes every field as " name=value" in a fixed order, so the result starts with a space
		// and unset fields show as null or 0.
		StringBuilder sb=new StringBuilder();
		
		sb.append(" weatherDay=" +weatherDay);
		sb.append(" weatherNight="+weatherNight);
		sb.append(" tempDay="+tempDay);
		sb.append(" tempNight="+tempNight);
		sb.append(" tempFDay="+tempFDay);
		sb.append(" tempFNight="+tempFNight);
		sb.append(" imgDay="+imgDay);
		sb.append(" imgNight="+imgNight);
		sb.append(" sunRise="+sunRise);
		sb.append(" sunSet="+sunSet);
		sb.append(" windDay="+windDay);
		sb.append(" windNight="+windNight);
		sb.append(" windSpeedDay="+windSpeedDay);
		sb.append(" windSpeedNight="+windSpeedNight);
		
		return sb.toString();
	}

}
