/*
 * Stand-in for the Baidu location SDK (com.baidu.location): one position fix, with the district
 * it lies in. An empty district means the fix failed.
 */
package com.baidu.location;

public class BDLocation {
    private final String district;
    private final double longitude;
    private final double latitude;

    BDLocation(String district, double longitude, double latitude) {
        this.district = district;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getDistrict() {
        return district;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
