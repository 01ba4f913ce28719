/*
 * Base for fetch jobs that run on a pool thread: run calls fetchWeather, and the subclass finishes
 * by calling reportResult or reportError. Each report notifies the caller's WeatherCallback first
 * and then, if a scheduler set itself as listener, releases that city for rescheduling.
 */
package com.draroren.weather;

import com.draroren.weather.model.CityInfo;
import com.draroren.weather.model.WeatherData;

/**
 * WeatherTask是一个提供天气实况以及预测的获取功能的抽象类。子类实现抓取并解析网页的功能，并且在完成时须调用
 * {@link #reportResult(CityInfo city,WeatherData data)}或
 * {@link #reportError(CityInfo city,WeatherError error)}。
 */
public abstract class WeatherTask implements Runnable {

	/**
	 * 城市
	 */
	protected CityInfo city;

	/**
	 * Set by TaskScheduler.schedule; it stays null when the task runs unscheduled, and then a
	 * report reaches only the callback.
	 */
	private TaskCallback listener;

	/**
	 * 获取天气预测结果的回调。
	 */
	protected WeatherCallback callback;

	/**
	 * 抓取并解析天气预测。
	 */
	public WeatherTask(CityInfo city, WeatherCallback callback) {
		this.city = city;
		this.callback = callback;
	}

	protected abstract void fetchWeather();

	/**
	 * 在网页抓取和数据解析成功时调用。
	 */
	protected void reportResult(CityInfo city, WeatherData data) {
		this.callback.onWeatherReport(city, data);
		if (listener != null) {
			listener.onTaskComplete(city);
		}
	}

	/**
	 * 错误发生时通知。
	 */
	protected void reportError(CityInfo city, WeatherError error) {
		this.callback.onWeatherError(city, error);
		if (listener != null) {
			listener.onTaskComplete(city);
		}
	}

	public void setListener(TaskCallback listener) {
		this.listener = listener;
	}

	public void run() {
		fetchWeather();
	}

}
