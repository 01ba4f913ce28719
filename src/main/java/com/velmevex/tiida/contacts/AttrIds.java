/*
 * Holds int constants only, each public static final with a literal value. The compiler treats
 * them as constants and copies the numbers into every class that reads them, so after changing a
 * value here those readers must be recompiled or they keep the old number. The class has no
 * methods or state. Values fall in two unbroken runs, 2130771968 to 2130771984 and 2130772014 to
 * 2130772058, each rising by one per field in declaration order.
 */
package com.velmevex.tiida.contacts;

public final class AttrIds {
    public static final int actived = 2130771968;
    public static final int unactived = 2130771969;
    /**
     * This space (2130771970) is a different value from ViewIds.space (2131361913); with static
     * imports of both classes the simple name clashes, so qualify it with the class name.
     */
    public static final int space = 2130771970;
    public static final int total = 2130771971;
    public static final int res_attr_selector_list_item = 2130771972;
    public static final int res_attr_selector_page_indicator = 2130771973;
    public static final int res_attr_selector_tab_back = 2130771974;
    public static final int res_attr_selector_tab_home = 2130771975;
    public static final int res_attr_bg_frameset = 2130771976;
    public static final int res_attr_bg_list_item_normal = 2130771977;
    public static final int res_attr_bg_list_item_pressed = 2130771978;
    public static final int res_attr_bg_listseparator = 2130771979;
    public static final int res_attr_bg_main = 2130771980;
    public static final int res_attr_bg_tabs = 2130771981;
    public static final int res_attr_ic_fast_scroll = 2130771982;
    /**
     * Here selected comes before noselected (2130771983, then 2130771984), while in DrawableIds
     * ic_page_indicator_noselected holds the lower value; do not assume matching orders or offsets
     * between the two classes.
     */
    public static final int res_attr_ic_page_indicator_selected = 2130771983;
    public static final int res_attr_ic_page_indicator_noselected = 2130771984;
    /**
     * The contact_ run starts at 2130772014 and continues without a gap through
     * contact_attr_search_textcolorhint at 2130772058, 45 values in all.
     */
    public static final int contact_attr_selector_contact_search_keyboard_color = 2130772014;
    public static final int contact_attr_selector_contact_search_keyboard_erase = 2130772015;
    public static final int contact_attr_selector_contact_search_keyboard_space = 2130772016;
    public static final int contact_attr_selector_contact_search_keyboard_switch = 2130772017;
    public static final int contact_attr_selector_contact_search_keyboard = 2130772018;
    /**
     * The four special dialer keys (dial, erase, pound, star) take 2130772019 to 2130772022 and
     * precede the digit keys, unlike the DrawableIds selector_dialer_ fields, where the digits
     * come first.
     */
    public static final int contact_attr_selector_dialer_key_dial = 2130772019; /* 拨号界面，拨号键。 */
    public static final int contact_attr_selector_dialer_key_erase = 2130772020; /* 拨号界面，删除键。 */
    public static final int contact_attr_selector_dialer_key_pound = 2130772021; /* 拨号界面，#键。 */
    public static final int contact_attr_selector_dialer_key_star = 2130772022; /* 拨号界面，*键。 */
    /**
     * Digit keys are consecutive, so key n equals 2130772023 plus n; for example key7 is
     * 2130772030, as declared below.
     */
    public static final int contact_attr_selector_dialer_key0 = 2130772023; /* 拨号界面，数字0键。 */
    public static final int contact_attr_selector_dialer_key1 = 2130772024; /* 拨号界面，数字1键。 */
    public static final int contact_attr_selector_dialer_key2 = 2130772025; /* 拨号界面，数字2键。 */
    public static final int contact_attr_selector_dialer_key3 = 2130772026; /* 拨号界面，数字3键。 */
    public static final int contact_attr_selector_dialer_key4 = 2130772027; /* 拨号界面，数字4键。 */
    public static final int contact_attr_selector_dialer_key5 = 2130772028; /* 拨号界面，数字5键。 */
    public static final int contact_attr_selector_dialer_key6 = 2130772029; /* 拨号界面，数字6键。 */
    public static final int contact_attr_selector_dialer_key7 = 2130772030; /* 拨号界面，数字7键。 */
    public static final int contact_attr_selector_dialer_key8 = 2130772031; /* 拨号界面，数字8键。 */
    public static final int contact_attr_selector_dialer_key9 = 2130772032; /* 拨号界面，数字9键。 */
    public static final int contact_attr_selector_tab_contact = 2130772033;
    public static final int contact_attr_selector_tab_dial = 2130772034;
    public static final int contact_attr_selector_tab_dialer = 2130772035;

    public static final int contact_attr_selector_tab_record = 2130772036;
    public static final int contact_attr_ic_contact_list_item_head_icon_normal = 2130772037; /* 联系人列表中头像图标。 */
    public static final int contact_attr_ic_contact_list_item_head_icon_pressed = 2130772038; /* 联系人列表中头像图标。 */
    public static final int contact_attr_ic_contact_popup_bg = 2130772039;
    public static final int contact_attr_ic_contact_search_text_bg = 2130772040; /* 搜索界面，输入框背景。 */
    public static final int contact_attr_ic_contact_search_text_cursor = 2130772041; /* 搜索界面，输入框光标。 */
    public static final int contact_attr_ic_dialer_bg = 2130772042; /* 拨号界面，背景。 */
    public static final int contact_attr_ic_dialer_text_bg = 2130772043; /* 拨号界面，输入框背景。 */
    /**
     * Each record-list icon comes as a normal and pressed pair, with pressed one above normal: in
     * is 2130772044 and 2130772045, miss 2130772046 and 2130772047, out 2130772048 and 2130772049.
     */
    public static final int contact_attr_ic_record_list_item_in_normal = 2130772044; /* 通话记录，来电图标。 */
    public static final int contact_attr_ic_record_list_item_in_pressed = 2130772045; /* 通话记录，来电图标。 */
    public static final int contact_attr_ic_record_list_item_miss_normal = 2130772046; /* 通话记录，未接来电图标。 */
    public static final int contact_attr_ic_record_list_item_miss_pressed = 2130772047; /* 通话记录，未接来电图标。 */
    public static final int contact_attr_ic_record_list_item_out_normal = 2130772048; /* 通话记录，去电图标。 */
    public static final int contact_attr_ic_record_list_item_out_pressed = 2130772049; /* 通话记录，去电图标。 */
    public static final int contact_attr_ic_tab_contact_find_normal = 2130772050;
    public static final int contact_attr_ic_tab_contact_find_pressed = 2130772051;
    public static final int contact_attr_ic_tab_record_in_normal = 2130772052;
    public static final int contact_attr_ic_tab_record_in_pressed = 2130772053;
    public static final int contact_attr_ic_tab_record_miss_normal = 2130772054;
    public static final int contact_attr_ic_tab_record_miss_pressed = 2130772055;
    public static final int contact_attr_ic_tab_record_out_normal = 2130772056;
    public static final int contact_attr_ic_tab_record_out_pressed = 2130772057;
    public static final int contact_attr_search_textcolorhint = 2130772058; /* 搜索输入框的字体hint颜色。 */
}
