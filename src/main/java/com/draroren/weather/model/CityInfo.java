/*
 * Holds a city's names in two languages, its district, province and country, and its longitude,
 * latitude and elevation; only the Chinese name, district and province can be read through
 * getters.
 */
package com.draroren.weather.model;

public class CityInfo {
	
	private String nameEn;
	protected String nameCn;
	
	private String districtEn;
	private String districtCn;
	private String provEn;
	private String provCn;
	private String countryEn;
	private String countryCn;
	
	private float longitude;
	private float latitude;
	private float elevation;
	
	/**
	 * Leaves every field except nameCn null or 0, so only the name getters return data.
	 */
	public CityInfo(String nameCn)
	{
		this.nameCn = nameCn;
	}
	
	public CityInfo(String nameEn, String nameCn,
			String districtEn, String districtCn,
			String provEn, String provCn,
			String countryEn, String countryCn,
			float lon, float lat, float ele){
		
		this.nameEn = nameEn;
		this.nameCn = nameCn;
		this.districtEn = districtEn;
		this.districtCn = districtCn;
		this.provEn = provEn;
		this.provCn = provCn;
		this.countryEn = countryEn;
		this.countryCn = countryCn;
		
		this.longitude = lon;
		this.latitude = lat;
		this.elevation = ele;
		
	}

	public String getNameCn()
	{
		return nameCn;
	}

	/**
	 * Returns the same value as getNameCn.
	 */
	public String getName()
	{
		return nameCn;
	}

	public String getDistrictCn() {
		return districtCn;
	}

	public String getProvCn() {
		return provCn;
	}

}
