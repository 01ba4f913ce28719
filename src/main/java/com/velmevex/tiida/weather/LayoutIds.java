/*
 * Layout resource ids as int constants, all starting 0x7f03, each of which must equal the id the
 * build assigns to the same layout.
 */
package com.velmevex.tiida.weather;

/**
 * Constant values of R.layout.*
 *
 */
public final class LayoutIds {
    public static final int activity_main = 0x7f030001;
    public static final int city_list_item = 0x7f030003;
    /**
     * Shares its name with StringIds.city_manager, a text resource with a different value.
     */
    public static final int city_manager = 0x7f030004;
    public static final int city_manager_item = 0x7f030005;
    public static final int forecast_item = 0x7f030008;
    /**
     * LayoutIds.keyboard names a whole layout while ViewIds.keyboard names one view; their values
     * differ, 0x7f030016 versus 0x7f0a00ab.
     */
    public static final int keyboard = 0x7f030016;
    public static final int search_box = 0x7f030021;
    public static final int select_city = 0x7f030022;
    public static final int select_city_item = 0x7f030023;
    public static final int weather_bottom = 0x7f03002c;
    public static final int weather_detail = 0x7f03002d;
    public static final int weather_detail_item = 0x7f03002e;
    public static final int weather_main = 0x7f03002f;
    public static final int widget_forecast_item = 0x7f030030;
    public static final int widget_observe = 0x7f030031;
	public static final int hotcity_textview_layout = 0x7f030014;
}
