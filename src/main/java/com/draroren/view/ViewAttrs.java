/*
 * Holds two attribute id arrays, each with int constants that name positions in it. A constant
 * indexes the matching array, or a TypedArray obtained from that array in the same order. For
 * example, Indicator_space is 2, the third of Indicator's four ids. res_attr's thirteen ids are
 * indexed 0 to 12.
 */
package com.draroren.view;

public final class ViewAttrs {

	public static final int[] Indicator = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 } ;

	public static final int Indicator_actived = 0;

	public static final int Indicator_unactived = 1;

	public static final int Indicator_space = 2;

	public static final int Indicator_total = 3;

	/**
	 * The index constants below stay correct only while this array keeps its order and length.
	 */
	public static final int[] res_attr = { 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 } ;

	public static final int res_attr_res_attr_selector_list_item = 0;

	public static final int res_attr_res_attr_selector_page_indicator = 1;

	public static final int res_attr_res_attr_selector_tab_back = 2;

	public static final int res_attr_res_attr_selector_tab_home = 3;

	public static final int res_attr_res_attr_bg_frameset = 4;

	public static final int res_attr_res_attr_bg_list_item_normal = 5;

	public static final int res_attr_res_attr_bg_list_item_pressed = 6;

	public static final int res_attr_res_attr_bg_listseparator = 7;

	public static final int res_attr_res_attr_bg_main = 8;

	public static final int res_attr_res_attr_bg_tabs = 9;

	public static final int res_attr_res_attr_ic_fast_scroll = 10;

	public static final int res_attr_res_attr_ic_page_indicator_selected = 11;

	public static final int res_attr_res_attr_ic_page_indicator_noselected = 12;
}
