/*
 * Extends CityInfo with the area id that WeatherFetchTask puts into each request URL, and compares
 * instances by that id.
 */
package com.draroren.weather.source;

import com.draroren.weather.model.CityInfo;

public class CityDetail extends CityInfo {
	String areaId;

	public CityDetail(String aId, String nameEn, String nameCn,
			String districtEn, String districtCn, String provEn, String provCn,
			String countryEn, String countryCn, float lon, float lat,
			float ele) {
		super(nameEn, nameCn, districtEn, districtCn, provEn, provCn, countryEn, countryCn,
				lon, lat, ele);
		areaId = aId;
	}
	
	public String getAreaId() {
		return areaId;
	}
	
	@Override
	public boolean equals(Object other) {
		if(this == other)	return true;
		// An instance with a null areaId equals only itself.
		if(areaId == null || !(other instanceof CityDetail))
			return false;
		return areaId.equals(((CityDetail)other).areaId);
	}
	
	@Override
	public int hashCode() {
		// Returns one constant for every instance, which stays consistent with equals.
		return 0;
	}
}
