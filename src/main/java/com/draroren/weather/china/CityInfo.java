/*
 * Extends the base city record with the area id that ChinaWeatherTask appends to its request URLs;
 * two instances are equal when their area ids match.
 */
package com.draroren.weather.china;

/**
 * 具体城市信息
 */
public class CityInfo extends com.draroren.weather.model.CityInfo {

	/**
	 * Package-private so that equals can read it directly on the other instance.
	 */
	String areaId;

	public CityInfo(String areaId, String nameEn, String nameCn,
			String districtEn, String districtCn, String provinceEn,
			String provinceCn, String countryEn, String countryCn,
			float longitude, float latitude, float altitude) {
		super(nameEn, nameCn, districtEn, districtCn, provinceEn, provinceCn,
				countryEn, countryCn, longitude, latitude, altitude);
		this.areaId = areaId;
	}

	public String getAreaId() {
		return areaId;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else {

			// An instance with a null areaId equals only itself.
			if (this.areaId != null && object instanceof CityInfo) {
				return this.areaId.equals(((CityInfo) object).areaId);
			}
		}
		return false;
	}

	public int hashCode() {
		// A constant keeps hashCode consistent with equals, since equal area ids always give equal
		// hashes.
		return 0;
	}

}
