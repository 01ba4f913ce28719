package com.velmevex.tiida.music;

/**
 * Plain holder for three strings. Every field starts as null and the setters store any value, null
 * included, without checks.
 */
public class TrackInfo 
{
    private String primary;
    private String secondary;
    private String tertiary;

    public TrackInfo(){
    }
    public String getPrimary() {
        return primary;
    }
    public void setPrimary(String primary) {
        this.primary = primary;
    }
    public String getSecondary() {
        return secondary;
    }
    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }
    public String getTertiary() {
        return tertiary;
    }
    public void setTertiary(String tertiary) {
        this.tertiary = tertiary;
    }
}
