/*
 * Holds one city entry: a name, a GPS flag, a has-data flag and an update time. Two entries are
 * equal when their names match, whatever the other fields hold.
 */
package com.velmevex.tiida.weather.entity;

import java.util.Objects;

public class City {
    public boolean isGps;
    public String mCity;
    public boolean hasData;
    public long updateTime;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof City)) {
            return false;
        }
        City otherCity = (City) o;
        return Objects.equals(mCity, otherCity.getCity());
    }

    public String getCity() {
        return mCity;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * A constant hash keeps every equal-named pair in the same bucket, consistent with name-only
     * equality.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isGps() {
        return isGps;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setGps(boolean isGps) {
        this.isGps = isGps;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
