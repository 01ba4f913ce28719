/*
 * Holds attribute-array constants as plain ints: four arrays of attribute ids (Indicator,
 * res_attr, weather_attr, AnimViewPager), each with its own named indexes. An index has meaning
 * only against its own array, since every group restarts at 0. With
 * Context.obtainStyledAttributes(set, array), entry i of the returned TypedArray belongs to
 * array[i], so each named index must equal its attribute's position in its array.
 */
package com.velmevex.tiida.weather;

public final class StyleableIds {
	/**
	 * Indicator group: indexes 0 to 3 cover all four entries of Indicator, so Indicator_total
	 * reads the last one.
	 */
	public static final int Indicator_actived=0;//R.styleable.Indicator_actived 
	public static final int Indicator_unactived=1;//R.styleable.Indicator_unactived
	public static final int Indicator_space=2;//R.styleable.Indicator_space
	public static final int Indicator_total=3;//R.styleable.Indicator_total

	/**
	 * res_attr group: 13 indexes, 0 through 12, for the 13 ids in res_attr; this 0 selects the
	 * first res_attr id, not the first Indicator id.
	 */
	public static final int res_attr_res_attr_selector_list_item=0;//R.styleable.res_attr_res_attr_selector_list_item
	public static final int res_attr_res_attr_selector_page_indicator=1;//R.styleable.res_attr_res_attr_selector_page_indicator
	public static final int res_attr_res_attr_selector_tab_back=2;//R.styleable.res_attr_res_attr_selector_tab_back
	public static final int res_attr_res_attr_selector_tab_home=3;//R.styleable.res_attr_res_attr_selector_tab_home
	public static final int res_attr_res_attr_bg_frameset=4;//R.styleable.res_attr_res_attr_bg_frameset
	public static final int res_attr_res_attr_bg_list_item_normal=5;//R.styleable.res_attr_res_attr_bg_list_item_normal
	public static final int res_attr_res_attr_bg_list_item_pressed=6;//R.styleable.res_attr_res_attr_bg_list_item_pressed
	public static final int res_attr_res_attr_bg_listseparator=7;//R.styleable.res_attr_res_attr_bg_listseparator
	public static final int res_attr_res_attr_bg_main=8;//R.styleable.res_attr_res_attr_bg_main
	public static final int res_attr_res_attr_bg_tabs=9;//R.styleable.res_attr_res_attr_bg_tabs
	public static final int res_attr_res_attr_ic_fast_scroll=10;//R.styleable.res_attr_res_attr_ic_fast_scroll
	public static final int res_attr_res_attr_ic_page_indicator_selected=11;//R.styleable.res_attr_res_attr_ic_page_indicator_selected
	/**
	 * 12 is the last valid res_attr index; a new attribute here needs a matching new array entry
	 * at position 13.
	 */
	public static final int res_attr_res_attr_ic_page_indicator_noselected=12;//R.styleable.res_attr_res_attr_ic_page_indicator_noselected
	
	/**
	 * weather_attr group: 26 indexes, 0 through 25, for the 26 ids in weather_attr.
	 */
	public static final int weather_attr_weather_attr_btn_update=0;//R.styleable.weather_attr_weather_attr_btn_update
	public static final int weather_attr_weather_attr_search_box_background=1;//R.styleable.weather_attr_weather_attr_search_box_background
	public static final int weather_attr_weather_attr_selector_keyboard_color=2;//R.styleable.weather_attr_weather_attr_selector_keyboard_color
	public static final int weather_attr_weather_attr_selector_keyboard_erase=3;//R.styleable.weather_attr_weather_attr_selector_keyboard_erase
	public static final int weather_attr_weather_attr_selector_keyboard_space=4;//R.styleable.weather_attr_weather_attr_selector_keyboard_space
	public static final int weather_attr_weather_attr_selector_keyboard_switch=5;//R.styleable.weather_attr_weather_attr_selector_keyboard_switch
	public static final int weather_attr_weather_attr_selector_keyboard=6;//R.styleable.weather_attr_weather_attr_selector_keyboard
	public static final int weather_attr_weather_attr_selector_weather_ic_delete=7;//R.styleable.weather_attr_weather_attr_selector_weather_ic_delete
	public static final int weather_attr_weather_attr_selector_weather_manager_item_add=8;//R.styleable.weather_attr_weather_attr_selector_weather_manager_item_add
	public static final int weather_attr_weather_attr_selector_weather_manager_item=9;//R.styleable.weather_attr_weather_attr_selector_weather_manager_item
	public static final int weather_attr_weather_attr_weather_bg_tv_hotcity=10;//R.styleable.weather_attr_weather_attr_weather_bg_tv_hotcity
	public static final int weather_attr_weather_attr_weather_bg_wdg=11;//R.styleable.weather_attr_weather_attr_weather_bg_wdg
	public static final int weather_attr_weather_attr_widget_pressed_bg=12;//R.styleable.weather_attr_weather_attr_widget_pressed_bg
	public static final int weather_attr_weather_attr_bg_detail=13;//R.styleable.weather_attr_weather_attr_bg_detail
	public static final int weather_attr_weather_attr_bg_main_weather=14;//R.styleable.weather_attr_weather_attr_bg_main_weather
	public static final int weather_attr_weather_attr_ic_search=15;//R.styleable.weather_attr_weather_attr_ic_search
	public static final int weather_attr_weather_attr_search_box_edittext_background=16;//R.styleable.weather_attr_weather_attr_search_box_edittext_background
	public static final int weather_attr_weather_attr_weather_bg_tv_hotcity_pressed=17;//R.styleable.weather_attr_weather_attr_weather_bg_tv_hotcity_pressed
	public static final int weather_attr_weather_attr_weather_bg_tv_week_detail=18;//R.styleable.weather_attr_weather_attr_weather_bg_tv_week_detail
	public static final int weather_attr_weather_attr_weather_bg_tv_week_main=19;//R.styleable.weather_attr_weather_attr_weather_bg_tv_week_main
	public static final int weather_attr_weather_attr_weather_bg_widget_pressed=20;//R.styleable.weather_attr_weather_attr_weather_bg_widget_pressed
	public static final int weather_attr_weather_attr_weather_ic_gps=21;//R.styleable.weather_attr_weather_attr_weather_ic_gps
	public static final int weather_attr_weather_attr_weather_ic_manager_unknown=22;//R.styleable.weather_attr_weather_attr_weather_ic_manager_unknown
	public static final int weather_attr_weather_attr_weather_img_na=23;//R.styleable.weather_attr_weather_attr_weather_img_na
	public static final int weather_attr_weather_attr_weather_vert_divider_detail=24;//R.styleable.weather_attr_weather_attr_weather_vert_divider_detail
	/**
	 * 25 is the final weather_attr position; an index of 26 against this array would address no
	 * entry.
	 */
	public static final int weather_attr_weather_attr_weather_vert_divider_main=25;//R.styleable.weather_attr_weather_attr_weather_vert_divider_main
	
	
	
	/**
	 * Four ids, one per Indicator_* index; their order decides which attribute each index reads,
	 * so entries can't be reordered without changing the indexes.
	 */
	public static final int[] Indicator={2130771968,2130771969,2130771970,2130771971};//R.styleable.Indicator
	/**
	 * Thirteen ids; position k belongs to the res_attr_* constant equal to k, e.g. index 11 picks
	 * the twelfth id.
	 */
	public static final int[] res_attr={2130771972,2130771973,2130771974,2130771975,2130771976,2130771977,2130771978,2130771979,2130771980,2130771981,2130771982,2130771983,2130771984};//R.styleable.res_attr
	/**
	 * Twenty-six ids in the order of the weather_attr_* indexes, e.g. the ic_search index 15 reads
	 * the sixteenth entry.
	 */
	public static final int[] weather_attr={2130772063,2130772064,2130772065,2130772066,2130772067,2130772068,2130772069,2130772070,2130772071,2130772072,2130772073,2130772074,2130772075,2130772076,2130772077,2130772078,2130772079,2130772080,2130772081,2130772082,2130772083,2130772084,2130772085,2130772086,2130772087,2130772088};//R.styleable.weather_attr
	
	/**
	 * AnimViewPager group: indexes 0 to 3 for the four-entry AnimViewPager array below.
	 */
	public static final int AnimViewPager_style=0;//R.styleable.AnimViewPager_style
	public static final int AnimViewPager_fadeEnabled=1;//R.styleable.AnimViewPager_fadeEnabled
	public static final int AnimViewPager_outlineEnabled=2;//R.styleable.AnimViewPager_outlineEnabled
	public static final int AnimViewPager_outlineColor=3;//R.styleable.AnimViewPager_outlineColor

	/**
	 * The four ids line up with AnimViewPager_style through AnimViewPager_outlineColor, in that
	 * order.
	 */
	public static final int[] AnimViewPager={2130772059,2130772060,2130772061,2130772062};//R.styleable.AnimViewPager
}
