/*
 * Drawable resource ids kept as int constants, so code can load images through these names.
 * Android places the package and resource type in the top bytes of an id, which is why every value
 * here starts 0x7f02. Each value has to equal the id the build assigns to that drawable. The build
 * may renumber ids when drawables are added or removed, and because these are compile-time
 * constants, callers keep the old numbers until they are rebuilt. No two constants here share a
 * value.
 */
package com.velmevex.tiida.weather;

/**
 * Constant values of R.drawable.*
 *
 */
public final class DrawableIds {
    /**
     * Every brown_ name has an unprefixed twin, such as brown_bg_main beside bg_main, but not the
     * reverse: bg_listseparator and ic_tab_back_normal have no brown_ entry. Swapping an
     * unprefixed id for its brown_ form therefore works only for names listed in both sets.
     */
    public static final int bg_detail = 0x7f02000f;
    public static final int bg_frameset = 0x7f020012;
    public static final int bg_list_item_normal = 0x7f020015;
    public static final int bg_list_item_pressed = 0x7f020016;
    public static final int bg_listseparator = 0x7f020017;
    public static final int bg_main = 0x7f020019;
    public static final int bg_main_weather = 0x7f02001a;
    public static final int bg_tabs = 0x7f020026;
    /**
     * Normal and pressed pairs currently sit on adjacent ids, for example 0x7f020028 and
     * 0x7f020029. That adjacency comes only from the present numbering, so always refer to each
     * image by its own name.
     */
    public static final int bg_weather_manager_item_add_normal = 0x7f020028;
    public static final int bg_weather_manager_item_add_pressed = 0x7f020029;
    public static final int bg_weather_manager_item_normal = 0x7f02002a;
    public static final int bg_weather_manager_item_pressed = 0x7f02002b;
    public static final int brown_bg_detail = 0x7f02002d;
    public static final int brown_bg_frameset = 0x7f02002e;
    public static final int brown_bg_list_item_normal = 0x7f02002f;
    public static final int brown_bg_list_item_pressed = 0x7f020030;
    public static final int brown_bg_main = 0x7f020032;
    public static final int brown_bg_main_weather = 0x7f020033;
    public static final int brown_bg_tabs = 0x7f020036;
    public static final int brown_bg_weather_manager_item_add_normal = 0x7f020038;
    public static final int brown_bg_weather_manager_item_add_pressed = 0x7f020039;
    public static final int brown_bg_weather_manager_item_normal = 0x7f02003a;
    public static final int brown_bg_weather_manager_item_pressed = 0x7f02003b;
    public static final int brown_btn_update = 0x7f02003c;
    public static final int brown_ic_fast_scroll = 0x7f020058;
    public static final int brown_ic_keyboard_erase_normal = 0x7f020059;
    public static final int brown_ic_keyboard_erase_pressed = 0x7f02005a;
    public static final int brown_ic_keyboard_normal = 0x7f02005b;
    public static final int brown_ic_keyboard_pressed = 0x7f02005c;
    public static final int brown_ic_keyboard_switch_normal = 0x7f02005d;
    public static final int brown_ic_keyboard_switch_pressed = 0x7f02005e;
    public static final int brown_ic_tab_back_pressed = 0x7f020069;
    public static final int brown_ic_tab_home_pressed = 0x7f02006e;
    public static final int brown_selector_keyboard = 0x7f02008e;
    public static final int brown_selector_keyboard_erase = 0x7f02008f;
    public static final int brown_selector_keyboard_switch = 0x7f020090;
    public static final int brown_selector_list_item = 0x7f020091;
    public static final int brown_selector_tab_back = 0x7f020093;
    public static final int brown_selector_tab_home = 0x7f020097;
    public static final int brown_selector_weather_ic_delete = 0x7f020099;
    public static final int brown_selector_weather_manager_item = 0x7f02009a;
    public static final int brown_selector_weather_manager_item_add = 0x7f02009b;
    public static final int brown_weather_bg_tv_hotcity = 0x7f0200a0;
    public static final int brown_weather_bg_tv_hotcity_pressed = 0x7f0200a1;
    public static final int brown_weather_bg_tv_week_detail = 0x7f0200a2;
    public static final int brown_weather_bg_tv_week_main = 0x7f0200a3;
    public static final int brown_weather_ic_manager_delete_pressed = 0x7f0200a4;
    public static final int brown_weather_update_pressed = 0x7f0200a5;
    public static final int brown_weather_vert_divider_detail = 0x7f0200a6;
    /**
     * DrawableIds.btn_update and ViewIds.btn_update share a name but hold different values, so the
     * class prefix decides which resource a call receives.
     */
    public static final int btn_update = 0x7f0200a7;
    public static final int ic_contacts = 0x7f0200bb;
    public static final int ic_exit = 0x7f0200da;
    public static final int ic_fast_scroll = 0x7f0200db;
    public static final int ic_home = 0x7f0200dc;
    public static final int ic_keyboard_erase_normal = 0x7f0200de;
    public static final int ic_keyboard_erase_pressed = 0x7f0200df;
    public static final int ic_keyboard_normal = 0x7f0200e0;
    public static final int ic_keyboard_pressed = 0x7f0200e1;
    public static final int ic_keyboard_space_normal = 0x7f0200e2;
    public static final int ic_keyboard_space_pressed = 0x7f0200e3;
    public static final int ic_keyboard_switch_normal = 0x7f0200e4;
    public static final int ic_keyboard_switch_pressed = 0x7f0200e5;
    public static final int ic_launcher = 0x7f0200e6;
    public static final int ic_music = 0x7f0200e7;
    public static final int ic_navigation = 0x7f0200f9;
    public static final int ic_page_indicator_noselected = 0x7f0200fa;
    public static final int ic_page_indicator_selected = 0x7f0200fb;
    public static final int ic_search = 0x7f020103;
    public static final int ic_settings = 0x7f020105;
    public static final int ic_tab_back_normal = 0x7f020106;
    public static final int ic_tab_back_pressed = 0x7f020107;
    public static final int ic_tab_home_normal = 0x7f020110;
    public static final int ic_tab_home_pressed = 0x7f020111;
    public static final int search_box_background = 0x7f02011f;
    public static final int search_box_edittext_background = 0x7f020120;
    public static final int selector_keyboard = 0x7f02013c;
    public static final int selector_keyboard_color = 0x7f02013d;
    public static final int selector_keyboard_erase = 0x7f02013e;
    public static final int selector_keyboard_space = 0x7f02013f;
    public static final int selector_keyboard_switch = 0x7f020140;
    public static final int selector_list_item = 0x7f020141;
    public static final int selector_page_indicator = 0x7f020148;
    public static final int selector_tab_back = 0x7f02014a;
    public static final int selector_tab_home = 0x7f02014e;
    public static final int selector_weather_ic_delete = 0x7f020153;
    public static final int selector_weather_manager_item = 0x7f020154;
    public static final int selector_weather_manager_item_add = 0x7f020155;
    public static final int weather_bg_tv_hotcity = 0x7f020186;
    public static final int weather_bg_tv_hotcity_pressed = 0x7f020187;
    public static final int weather_bg_tv_week_detail = 0x7f020188;
    public static final int weather_bg_tv_week_main = 0x7f020189;
    public static final int weather_bg_wdg = 0x7f02018a;
    public static final int weather_bg_widget_pressed = 0x7f02018b;
    public static final int weather_ic_gps = 0x7f02018c;
    public static final int weather_ic_manager_delete_normal = 0x7f02018d;
    public static final int weather_ic_manager_delete_pressed = 0x7f02018e;
    public static final int weather_ic_manager_unknown = 0x7f02018f;
    public static final int weather_img_na = 0x7f020190;
    public static final int weather_indicat_focus = 0x7f020191;
    public static final int weather_indicat_unfocus = 0x7f020192;
    public static final int weather_update_normal = 0x7f020193;
    public static final int weather_update_pressed = 0x7f020194;
    public static final int weather_vert_divider_detail = 0x7f020195;
    public static final int weather_vert_divider_main = 0x7f020196;
    public static final int widget_pressed_bg = 0x7f020197;
	/**
	 * The w and wn constants come after the name-sorted entries above. Their values run without
	 * gaps from 0x7f020165 for w00 to 0x7f020184 for w31, and w53 follows directly at 0x7f020185.
	 * The wn00, wn01 and wn03 entries then fill 0x7f020198 to 0x7f02019a.
	 */
	public static final int w00 = 0x7f020165;
	public static final int w01 = 0x7f020166;
	public static final int w02 = 0x7f020167;
	public static final int w03 = 0x7f020168;
	public static final int w04 = 0x7f020169;
	public static final int w05 = 0x7f02016a;
	public static final int w06 = 0x7f02016b;
	public static final int w07 = 0x7f02016c;
	public static final int w08 = 0x7f02016d;
	public static final int w09 = 0x7f02016e;
	public static final int w10 = 0x7f02016f;
	public static final int w11 = 0x7f020170;
	public static final int w12 = 0x7f020171;
	public static final int w13 = 0x7f020172;
	public static final int w14 = 0x7f020173;
	public static final int w15 = 0x7f020174;
	public static final int w16 = 0x7f020175;
	public static final int w17 = 0x7f020176;
	public static final int w18 = 0x7f020177;
	public static final int w19 = 0x7f020178;
	public static final int w20 = 0x7f020179;
	public static final int w21 = 0x7f02017a;
	public static final int w22 = 0x7f02017b;
	public static final int w23 = 0x7f02017c;
	public static final int w24 = 0x7f02017d;
	public static final int w25 = 0x7f02017e;
	public static final int w26 = 0x7f02017f;
	public static final int w27 = 0x7f020180;
	public static final int w28 = 0x7f020181;
	public static final int w29 = 0x7f020182;
	public static final int w30 = 0x7f020183;
	public static final int w31 = 0x7f020184;
	public static final int w53 = 0x7f020185;
	public static final int wn00 = 0x7f020198;
	public static final int wn01 = 0x7f020199;
	public static final int wn03 = 0x7f02019a;
}
