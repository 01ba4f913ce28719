package com.draroren.weather;

/**
 * 错误类型
 */
public enum WeatherError {

	/**
	 * 连接时发生错误
	 */
	NETWORK_ERROR,
	/**
	 * 天气提供者无法提供该城市的天气，可能是网站尚未提供或者城市名错误
	 */
	CITY_ERROR,
	/**
	 * 天气数据统计分析错误
	 */
	DATA_ERROR

}
