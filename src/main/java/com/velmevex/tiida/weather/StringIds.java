/*
 * String resource ids stored as decimal int constants, unlike the hex values in the sibling id
 * classes. Each must equal the id the build assigns to that string, and callers inline the value
 * at compile time.
 */
package com.velmevex.tiida.weather;

public final class StringIds {
	/**
	 * The values form two runs, 2131230720 to 2131230724 and 2131230734 to 2131230757. The last
	 * six declared, app_name through empty, hold the low end of the second run, and no two
	 * constants share a value.
	 */
	public static final int app_settings=2131230720;//R.string.app_settings
	public static final int app_music=2131230721;//R.string.app_music
	public static final int app_contacts=2131230722;//R.string.app_contacts
	public static final int app_navigation=2131230723;//R.string.app_navigation
	public static final int app_home=2131230724;//R.string.app_home
	public static final int na=2131230740;//R.string.na
	public static final int locating=2131230741;//R.string.locating
	public static final int today=2131230742;//R.string.today
	public static final int cold=2131230743;//R.string.cold
	public static final int travel=2131230744;//R.string.travel
	public static final int clothe=2131230745;//R.string.clothe
	public static final int release=2131230746;//R.string.release
	public static final int humidity=2131230747;//R.string.humidity
	public static final int somatosensory=2131230748;//R.string.somatosensory
	public static final int search_city_hint=2131230749;//R.string.search_city_hint
	public static final int city_select=2131230750;//R.string.city_select
	public static final int open_gps=2131230751;//R.string.open_gps
	public static final int loc_fail=2131230752;//R.string.loc_fail
	public static final int cancel=2131230753;//R.string.cancel
	public static final int select_all=2131230754;//R.string.select_all
	public static final int deselect_all=2131230755;//R.string.deselect_all
	public static final int delete=2131230756;//R.string.delete
	public static final int select_count=2131230757;//R.string.select_count
	public static final int app_name = 2131230734; //R.string.app_name
	public static final int action_settings = 2131230735; //R.string.action_settings
	public static final int hello_world = 2131230736; //R.string.hello_world
	public static final int city_manager = 2131230737; //R.string.city_manager
	/**
	 * This is a single string, not the ArrayIds.hot_cities array that HotCityChangeListener reads
	 * with getStringArray; the two ids differ and cannot be swapped.
	 */
	public static final int hot_cities = 2131230738; //R.string.hot_cities
	public static final int empty = 2131230739; //R.string.empty
}
