/*
 * Defines the city lookup contract that subclasses implement; getCityInfo and searchCities only
 * forward to findCity and findCities, so callers always go through one fixed pair of entry points.
 */
package com.draroren.weather;

import com.draroren.weather.model.CityInfo;

import java.util.List;

/**
 * CityProvider是一个提供城市基本信息的服务，提供根据城市名获得其经纬度，海拔，或者所在省、国家等基础信息。 其作用是把子类所实现的细节屏蔽起来，让逻辑层的代码在调用时有一个统一的入口。
 */
public abstract class CityProvider {

	/**
	 * 获取某个城市的信息
	 * 
	 * @param cityName
	 *            城市名，语言与地区需匹配
	 * @return 城市信息对象，可能为null
	 */
	public abstract CityInfo findCity(String cityName);

	public abstract List<CityInfo> findCities(String city);

	public CityInfo getCityInfo(String cityName) {
		return findCity(cityName);
	}

	public List<CityInfo> searchCities(String city) {
		return findCities(city);
	}
}
