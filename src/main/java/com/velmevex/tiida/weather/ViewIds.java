/*
 * View ids as int constants, each beginning 0x7f0a, for looking up views by these names. Every
 * value must equal the id the build assigns, and no two constants here share a value.
 */
package com.velmevex.tiida.weather;

/**
 * Constant values of R.id.*
 *
 */
public final class ViewIds {
    /**
     * The entries standard through accordion hold 0x7f0a0000 to 0x7f0a000b, the lowest ids in this
     * class.
     */
    public static final int accordion = 0x7f0a000b;
    /**
     * Same name as StringIds.action_settings but a different value; the class prefix selects the
     * resource.
     */
    public static final int action_settings = 0x7f0a00d8;
    public static final int back = 0x7f0a001b;
    public static final int bottom = 0x7f0a001f;
    public static final int city_item = 0x7f0a001e;
    public static final int cubein = 0x7f0a0002;
    public static final int cubeout = 0x7f0a0003;
    public static final int divider = 0x7f0a0020;
    public static final int fliphorizontal = 0x7f0a0005;
    public static final int flipvertical = 0x7f0a0004;
    /**
     * forecast_image, forecast_date, forecast_temp and forecast_divider run from 0x7f0a002d to
     * 0x7f0a0030 and are separate from the single forecast id at 0x7f0a00c8.
     */
    public static final int forecast_date = 0x7f0a002e;
    public static final int forecast_divider = 0x7f0a0030;
    public static final int forecast_image = 0x7f0a002d;
    public static final int forecast_temp = 0x7f0a002f;
    public static final int home = 0x7f0a001a;
    /**
     * The manager_ ids run without gaps from 0x7f0a0022 for manager_weather_area to 0x7f0a002b for
     * manager_delete.
     */
    public static final int manager_add = 0x7f0a0028;
    public static final int manager_city = 0x7f0a0029;
    public static final int manager_delete = 0x7f0a002b;
    public static final int manager_empty = 0x7f0a0027;
    public static final int manager_gps = 0x7f0a002a;
    public static final int manager_image = 0x7f0a0023;
    public static final int manager_release = 0x7f0a0026;
    public static final int manager_temp = 0x7f0a0025;
    public static final int manager_weather = 0x7f0a0024;
    public static final int manager_weather_area = 0x7f0a0022;
    public static final int rotatedown = 0x7f0a000a;
    public static final int rotateup = 0x7f0a0009;
    public static final int stack = 0x7f0a0006;
    public static final int standard = 0x7f0a0000;
    public static final int tablet = 0x7f0a0001;
    /**
     * The 26 one-letter ids plus erase, confirm, upleft, comma, upright, numleft, underline, sub,
     * space, dot, mail and numright fill 0x7f0a0057 to 0x7f0a007c. That is 38 ids with no gaps, in
     * an order unrelated to their names.
     */
    public static final int a = 0x7f0a0062;
    public static final int b = 0x7f0a0071;
    public static final int c = 0x7f0a006f;
    public static final int d = 0x7f0a0064;
    public static final int e = 0x7f0a0059;
    public static final int f = 0x7f0a0065;
    public static final int g = 0x7f0a0066;
    public static final int h = 0x7f0a0067;
    public static final int i = 0x7f0a005e;
    public static final int j = 0x7f0a0068;
    public static final int k = 0x7f0a0069;
    public static final int l = 0x7f0a006a;
    public static final int m = 0x7f0a0073;
    public static final int n = 0x7f0a0072;
    public static final int o = 0x7f0a005f;
    public static final int p = 0x7f0a0060;
    public static final int q = 0x7f0a0057;
    public static final int r = 0x7f0a005a;
    public static final int s = 0x7f0a0063;
    public static final int t = 0x7f0a005b;
    public static final int u = 0x7f0a005d;
    public static final int v = 0x7f0a0070;
    public static final int w = 0x7f0a0058;
    public static final int x = 0x7f0a006e;
    public static final int y = 0x7f0a005c;
    public static final int z = 0x7f0a006d;
    public static final int wdg_city = 0x7f0a00d1;
    public static final int wdg_fore_img = 0x7f0a00ce;
    public static final int wdg_fore_temp = 0x7f0a00d0;
    public static final int wdg_fore_week = 0x7f0a00cf;
    public static final int wdg_isgps = 0x7f0a00d2;
    public static final int wdg_obsv_date = 0x7f0a00d6;
    public static final int wdg_obsv_img = 0x7f0a00d4;
    public static final int wdg_obsv_na = 0x7f0a00d3;
    public static final int wdg_obsv_temp = 0x7f0a00d7;
    public static final int wdg_obsv_week = 0x7f0a00d5;
    public static final int zoomin = 0x7f0a0007;
    public static final int zoomout = 0x7f0a0008;
	public static final int confirm = 0x7f0a006b;
	public static final int upleft = 0x7f0a006c;
	public static final int erase = 0x7f0a0061;
	public static final int dot = 0x7f0a007a;
	public static final int upright = 0x7f0a0075;
	public static final int numleft = 0x7f0a0076;
	public static final int comma = 0x7f0a0074;
	public static final int underline = 0x7f0a0077;
	public static final int sub = 0x7f0a0078;
	public static final int space = 0x7f0a0079;
	public static final int numright = 0x7f0a007c;
	public static final int search_edit = 0x7f0a00a5;
	public static final int select_city_layout = 0x7f0a00a6;
	public static final int search_container = 0x7f0a00a7;
	public static final int hot_city = 0x7f0a00a9;
	public static final int keyboard = 0x7f0a00ab;
	public static final int mail = 0x7f0a007b;
	public static final int item_title = 0x7f0a00ac;
	/**
	 * city_list (0x7f0a0021) and citys_list (0x7f0a00aa) differ by one letter but name different
	 * views, so a slip between them finds the wrong view or none.
	 */
	public static final int city_list = 0x7f0a0021;
	public static final int hot_area = 0x7f0a00a8;
	public static final int pager = 0x7f0a009a;
	public static final int citys_list = 0x7f0a00aa;

	public static final int timelayout = 0x7f0a00ca;
	public static final int observe = 0x7f0a00c9;
	public static final int forecast = 0x7f0a00c8;
	/**
	 * Same name as StringIds.clothe, which is a text id with a different value.
	 */
	public static final int clothe = 0x7f0a00c7;
	public static final int timelayout_time = 0x7f0a00cb;
	public static final int timelayout_week = 0x7f0a00cc;
	public static final int timelayout_date = 0x7f0a00cd;
	public static final int detail_wind = 0x7f0a00c5;
	public static final int detail_humidity = 0x7f0a00c6;
	public static final int detail_temp = 0x7f0a00c4;
	public static final int btn_update = 0x7f0a00c3;
	public static final int detail_city = 0x7f0a00be;
	public static final int detail_isgps = 0x7f0a00bf;
	public static final int detail_image = 0x7f0a00c0;
	/**
	 * From detail_indicator at 0x7f0a00bc through wdg_obsv_temp at 0x7f0a00d7, values run without
	 * gaps across the detail_, release_time, progress_update, btn_update, clothe, forecast,
	 * observe, timelayout and wdg_ entries.
	 */
	public static final int detail_observe = 0x7f0a00bd;
	public static final int detail_indicator = 0x7f0a00bc;
	public static final int progress_update = 0x7f0a00c2;
	public static final int release_time = 0x7f0a00c1;
}
