/*
 * Turns coded weather data into display text and icons. Three static maps are filled once when the
 * class loads and translate string codes for wind direction, wind force and weather phenomenon
 * into Chinese labels. Lookups return null for any code not in a map. The temperature helpers
 * append the Celsius sign and join a maximum and a minimum, falling back to the maximum alone when
 * the minimum is empty. The drawable helpers map an integer icon code to a resource from
 * DrawableIds, and the night variant reuses the day mapping for each code that has no night image.
 */
package com.velmevex.tiida.weather.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.velmevex.tiida.weather.DrawableIds;

import java.util.HashMap;
import java.util.Map;

public class WeatherFormatter {

    /**
     * Keys are the single-digit strings "0" to "9". The map is private and written only in the
     * static block, so its contents stay fixed after class loading.
     */
    private static final Map<String, String> windDirections = new HashMap<>();
    /**
     * Also keyed "0" to "9". Key "0" has its own label, while keys 1 to 9 give force bands in
     * rising order.
     */
    private static final Map<String, String> windLevels = new HashMap<>();
    /**
     * Keys are two-digit, zero-padded strings: "00" through "31", then "53" and "99", so nothing
     * is mapped between 31 and 53.
     */
    private static final Map<String, String> weatherPhenomena = new HashMap<>();

    static {
        // Wind direction codes mapped to Chinese
        windDirections.put("0", "无持续风向");
        windDirections.put("1", "东北风");
        windDirections.put("2", "东风");
        windDirections.put("3", "东南风");
        windDirections.put("4", "南风");
        windDirections.put("5", "西南风");
        windDirections.put("6", "西风");
        windDirections.put("7", "西北风");
        windDirections.put("8", "北风");
        windDirections.put("9", "旋转风");

        // Wind force level codes
        windLevels.put("0", "微风");
        windLevels.put("1", "3-4级");
        windLevels.put("2", "4-5级");
        windLevels.put("3", "5-6级");
        windLevels.put("4", "6-7级");
        windLevels.put("5", "7-8级");
        windLevels.put("6", "8-9级");
        windLevels.put("7", "9-10级");
        windLevels.put("8", "10-11级");
        windLevels.put("9", "11-12级");

        // Weather phenomena codes
        weatherPhenomena.put("00", "晴");
        weatherPhenomena.put("01", "多云");
        weatherPhenomena.put("02", "阴");
        weatherPhenomena.put("03", "阵雨");
        weatherPhenomena.put("04", "雷阵雨");
        weatherPhenomena.put("05", "雷阵雨伴有冰雹");
        weatherPhenomena.put("06", "雨夹雪");
        weatherPhenomena.put("07", "小雨");
        weatherPhenomena.put("08", "中雨");
        weatherPhenomena.put("09", "大雨");
        weatherPhenomena.put("10", "暴雨");
        weatherPhenomena.put("11", "大暴雨");
        weatherPhenomena.put("12", "特大暴雨");
        weatherPhenomena.put("13", "阵雪");
        weatherPhenomena.put("14", "小雪");
        weatherPhenomena.put("15", "中雪");
        weatherPhenomena.put("16", "大雪");
        weatherPhenomena.put("17", "暴雪");
        weatherPhenomena.put("18", "雾");
        weatherPhenomena.put("19", "冻雨");
        weatherPhenomena.put("20", "沙尘暴");
        weatherPhenomena.put("21", "小到中雨");
        weatherPhenomena.put("22", "中到大雨");
        weatherPhenomena.put("23", "大到暴雨");
        weatherPhenomena.put("24", "暴雨到大暴雨");
        weatherPhenomena.put("25", "大暴雨到特大暴雨");
        weatherPhenomena.put("26", "小到中雪");
        weatherPhenomena.put("27", "中到大雪");
        weatherPhenomena.put("28", "大到暴雪");
        weatherPhenomena.put("29", "浮尘");
        weatherPhenomena.put("30", "扬沙");
        weatherPhenomena.put("31", "强沙尘暴");
        // Code 53 also has its own icon case in getWeatherDrawable; 99 has none there and falls
        // back to the placeholder icon.
        weatherPhenomena.put("53", "霾");
        weatherPhenomena.put("99", "未知");
    }

    /**
     * Matches the string exactly: "07" finds an entry but "7" returns null, so callers must keep
     * the zero padding. A null code also returns null, because HashMap accepts a null key and none
     * is stored.
     */
    public static String getWeatherPhenomenon(String code) {
        return weatherPhenomena.get(code);
    }

    /**
     * Returns null for anything outside "0" to "9", for example "10" or " 1".
     */
    public static String getWindDirection(String dirCode) {
        return windDirections.get(dirCode);
    }

    /**
     * Takes the force code, not the force itself: "1" returns the 3-4 band, and an unknown code
     * returns null.
     */
    public static String getWindLevel(String level) {
        return windLevels.get(level);
    }

    /**
     * Appends the sign without parsing, so "-3" gives "-3℃" and a null input gives "null℃".
     */
    public static String formatTemperature(String temp) {
        return temp + "℃";
    }

    /**
     * Puts the maximum first: min "12" and max "25" give "25℃~12℃". TextUtils.isEmpty treats null
     * and "" alike, so either gives just "25℃". The max argument is not checked.
     */
    public static String formatTemperatureRange(String min, String max) {
        if (TextUtils.isEmpty(min)) {
            return max + "℃";
        }
        return max + "℃" + "~" + min + "℃";
    }

    /**
     * Same rule as formatTemperatureRange with a slash: "25℃/12℃", or "25℃" when min is null or
     * empty.
     */
    public static String formatTemperatureSlash(String min, String max) {
        if (TextUtils.isEmpty(min)) {
            return max + "℃";
        }
        return max + "℃" + "/" + min + "℃";
    }

    /**
     * The cases cover 0 to 31 and 53, the numeric forms of the weatherPhenomena keys except 99, so
     * a string code such as "07" must be parsed to 7 before the call. Each call loads the drawable
     * through the given context's resources.
     */
    public static Drawable getWeatherDrawable(int weatherIcon, Context context) {
        Drawable weatherDrawable;
        switch (weatherIcon) {
            case 0:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w00);
                break;
            case 1:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w01);
                break;
            case 2:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w02);
                break;
            case 3:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w03);
                break;
            case 4:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w04);
                break;
            case 5:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w05);
                break;
            case 6:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w06);
                break;
            case 7:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w07);
                break;
            case 8:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w08);
                break;
            case 9:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w09);
                break;
            case 10:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w10);
                break;
            case 11:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w11);
                break;
            case 12:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w12);
                break;
            case 13:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w13);
                break;
            case 14:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w14);
                break;
            case 15:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w15);
                break;
            case 16:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w16);
                break;
            case 17:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w17);
                break;
            case 18:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w18);
                break;
            case 19:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w19);
                break;
            case 20:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w20);
                break;
            case 21:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w21);
                break;
            case 22:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w22);
                break;
            case 23:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w23);
                break;
            case 24:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w24);
                break;
            case 25:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w25);
                break;
            case 26:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w26);
                break;
            case 27:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w27);
                break;
            case 28:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w28);
                break;
            case 29:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w29);
                break;
            case 30:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w30);
                break;
            case 31:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w31);
                break;
            case 53:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.w53);
                break;
            // Any code without a case, including 99, negatives and 32 to 52, gets the
            // weather_img_na placeholder.
            default:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.weather_img_na);
                break;
        }
        return weatherDrawable;
    }

    /**
     * Only codes 0, 1 and 3 have night images. Every other code goes to getWeatherDrawable, so 2
     * gives w02 and 99 gives the placeholder.
     */
    public static Drawable getNightWeatherDrawable(int weatherIcon, Context context) {
        Drawable weatherDrawable;
        switch (weatherIcon) {
            case 0:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.wn00);
                break;
            case 1:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.wn01);
                break;
            case 3:
                weatherDrawable = context.getResources().getDrawable(DrawableIds.wn03);
                break;
            default:
                weatherDrawable = getWeatherDrawable(weatherIcon, context);
                break;
        }
        return weatherDrawable;
    }
}
