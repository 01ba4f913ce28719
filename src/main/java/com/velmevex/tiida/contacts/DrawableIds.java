/*
 * Maps names to fixed int values, all public static final compile-time constants that the compiler
 * copies into each class reading them, so changing one here needs those classes rebuilt. Names
 * come in families: plain ones, a brown_ prefixed set, normal/pressed pairs and selector_ entries.
 * Declaration order does not follow the values; instead the values rise with the ASCII order of
 * the names, as with ic_exit, ic_fast_scroll and ic_home at 2130837722, 2130837723 and 2130837724.
 */
package com.velmevex.tiida.contacts;

public final class DrawableIds {
    /**
     * Declaration order is not numeric order: bg_frameset, declared further down, holds
     * 2130837522, below this field's 2130837525.
     */
    public static final int bg_list_item_normal = 2130837525;
    public static final int bg_list_item_pressed = 2130837526;
    public static final int bg_listseparator = 2130837527;
    public static final int bg_main = 2130837529;
    public static final int bg_tabs = 2130837542;
    public static final int ic_fast_scroll = 2130837723;
    /**
     * noselected (2130837754) is one below selected (2130837755) because the names sort that way;
     * AttrIds declares these two in the opposite order.
     */
    public static final int ic_page_indicator_noselected = 2130837754;
    public static final int ic_page_indicator_selected = 2130837755;
    /**
     * The ic_tab_ normal/pressed pairs are spread over several lines here, yet together they fill
     * 2130837766 to 2130837785 without a gap, each pressed value being its normal value plus one;
     * ic_tab_contact_normal and ic_tab_contact_pressed are 2130837770 and 2130837771.
     */
    public static final int ic_tab_contact_normal = 2130837770;
    public static final int ic_tab_contact_pressed = 2130837771;
    public static final int ic_tab_dial_normal = 2130837772;
    public static final int ic_tab_dial_pressed = 2130837773;
    public static final int ic_tab_dialer_normal = 2130837774;
    public static final int ic_tab_dialer_pressed = 2130837775;
    public static final int ic_tab_records_normal = 2130837784;
    public static final int ic_tab_records_pressed = 2130837785;
    public static final int bg_frameset = 2130837522;
    public static final int ic_home = 2130837724;
    public static final int ic_tab_record_in_normal = 2130837778;
    public static final int ic_tab_record_in_pressed = 2130837779;
    public static final int ic_tab_record_miss_normal = 2130837780;
    public static final int ic_tab_record_miss_pressed = 2130837781;
    public static final int ic_tab_record_out_normal = 2130837782;
    public static final int ic_tab_record_out_pressed = 2130837783;
    public static final int ic_music = 2130837735;
    public static final int ic_navigation = 2130837753;
    public static final int ic_settings = 2130837765;
    public static final int ic_tab_back_normal = 2130837766;
    public static final int ic_tab_back_pressed = 2130837767;
    public static final int ic_tab_contact_find_normal = 2130837768;
    public static final int ic_tab_contact_find_pressed = 2130837769;
    public static final int ic_tab_home_normal = 2130837776;
    public static final int ic_tab_home_pressed = 2130837777;


    /**
     * The six selector_tab_ fields are split between this group and one near the end of the class,
     * but their values run unbroken from selector_tab_back at 2130837834 to selector_tab_record at
     * 2130837839.
     */
    public static final int selector_tab_contact = 2130837835;
    public static final int selector_tab_dial = 2130837836;
    public static final int selector_tab_dialer = 2130837837;
    /**
     * The brown_ set mirrors many unprefixed names with its own values, and there is no fixed
     * distance between a brown_ field and its counterpart: brown_selector_dialer_key0 is 174 below
     * selector_dialer_key0 (2130837632 against 2130837806), but brown_selector_tab_back is 183
     * below selector_tab_back (2130837651 against 2130837834), so pair them by name, never by
     * arithmetic.
     */
    public static final int brown_bg_frameset = 2130837550;
    public static final int brown_bg_list_item_normal = 2130837551;
    public static final int brown_bg_list_item_pressed = 2130837552;
    public static final int brown_bg_main = 2130837554;
    public static final int brown_bg_tabs = 2130837558;
    /**
     * The brown search-keyboard icons take 2130837570 to 2130837576, ordered by name:
     * erase_normal, erase_pressed, normal, pressed, space_normal, switch_normal, switch_pressed.
     */
    public static final int brown_ic_contact_search_keyboard_erase_normal = 2130837570;
    public static final int brown_ic_contact_search_keyboard_erase_pressed = 2130837571;
    public static final int brown_ic_contact_search_keyboard_normal = 2130837572;
    public static final int brown_ic_contact_search_keyboard_pressed = 2130837573;
    public static final int brown_ic_contact_search_keyboard_space_normal = 2130837574;
    public static final int brown_ic_contact_search_keyboard_switch_normal = 2130837575;
    public static final int brown_ic_contact_search_keyboard_switch_pressed = 2130837576;
    public static final int brown_ic_dialer_bg = 2130837577;
    /**
     * The brown dialer key icons run from 2130837578 for key0 through 2130837587 for key9, then
     * dial, erase, pound and star at 2130837588 to 2130837591; digits sort before the
     * underscore-led names, so they come first.
     */
    public static final int brown_ic_dialer_key0_pressed = 2130837578;
    public static final int brown_ic_dialer_key1_pressed = 2130837579;
    public static final int brown_ic_dialer_key2_pressed = 2130837580;
    public static final int brown_ic_dialer_key3_pressed = 2130837581;
    public static final int brown_ic_dialer_key4_pressed = 2130837582;
    public static final int brown_ic_dialer_key5_pressed = 2130837583;
    public static final int brown_ic_dialer_key6_pressed = 2130837584;
    public static final int brown_ic_dialer_key7_pressed = 2130837585;
    public static final int brown_ic_dialer_key8_pressed = 2130837586;
    public static final int brown_ic_dialer_key9_pressed = 2130837587;
    public static final int brown_ic_dialer_key_dial_pressed = 2130837588;
    public static final int brown_ic_dialer_key_erase_pressed = 2130837589;
    public static final int brown_ic_dialer_key_pound_pressed = 2130837590;
    public static final int brown_ic_dialer_key_star_pressed = 2130837591;
    public static final int brown_ic_fast_scroll = 2130837592;
    /**
     * The brown tab icons occupy 2130837609 to 2130837618 in name order, so
     * brown_ic_tab_dial_pressed (2130837612) lies just below brown_ic_tab_dialer_pressed
     * (2130837613).
     */
    public static final int brown_ic_tab_back_pressed = 2130837609;
    public static final int brown_ic_tab_contact_find_pressed = 2130837610;
    public static final int brown_ic_tab_contact_pressed = 2130837611;
    public static final int brown_ic_tab_dial_pressed = 2130837612;
    public static final int brown_ic_tab_dialer_pressed = 2130837613;
    public static final int brown_ic_tab_home_pressed = 2130837614;
    public static final int brown_ic_tab_record_in_pressed = 2130837615;
    public static final int brown_ic_tab_record_miss_pressed = 2130837616;
    public static final int brown_ic_tab_record_out_pressed = 2130837617;
    public static final int brown_ic_tab_records_pressed = 2130837618;
    public static final int brown_selector_contact_search_keyboard = 2130837628;
    public static final int brown_selector_contact_search_keyboard_erase = 2130837629;
    public static final int brown_selector_contact_search_keyboard_space = 2130837630;
    public static final int brown_selector_contact_search_keyboard_switch = 2130837631;
    /**
     * Digit selectors are consecutive: brown_selector_dialer_key n equals 2130837632 plus n, e.g.
     * key5 is 2130837637.
     */
    public static final int brown_selector_dialer_key0 = 2130837632;
    public static final int brown_selector_dialer_key1 = 2130837633;
    public static final int brown_selector_dialer_key2 = 2130837634;
    public static final int brown_selector_dialer_key3 = 2130837635;
    public static final int brown_selector_dialer_key4 = 2130837636;
    public static final int brown_selector_dialer_key5 = 2130837637;
    public static final int brown_selector_dialer_key6 = 2130837638;
    public static final int brown_selector_dialer_key7 = 2130837639;
    public static final int brown_selector_dialer_key8 = 2130837640;
    public static final int brown_selector_dialer_key9 = 2130837641;
    public static final int brown_selector_dialer_key_dial = 2130837642;
    public static final int brown_selector_dialer_key_erase = 2130837643;
    public static final int brown_selector_dialer_key_pound = 2130837644;
    public static final int brown_selector_dialer_key_star = 2130837645;
    public static final int brown_selector_list_item = 2130837649;
    public static final int brown_selector_tab_back = 2130837651;
    public static final int brown_selector_tab_contact = 2130837652;
    public static final int brown_selector_tab_dial = 2130837653;
    public static final int brown_selector_tab_dialer = 2130837654;
    public static final int brown_selector_tab_home = 2130837655;
    public static final int brown_selector_tab_record = 2130837656;
    /**
     * Within the unprefixed search-keyboard icons each pressed value is its normal value plus one,
     * e.g. erase is 2130837681 and 2130837682, switch 2130837687 and 2130837688.
     */
    public static final int ic_contact_search_keyboard_erase_normal = 2130837681;
    public static final int ic_contact_search_keyboard_erase_pressed = 2130837682;
    public static final int ic_contact_search_keyboard_normal = 2130837683;
    public static final int ic_contact_search_keyboard_pressed = 2130837684;
    public static final int ic_contact_search_keyboard_space_normal = 2130837685;
    public static final int ic_contact_search_keyboard_space_pressed = 2130837686;
    public static final int ic_contact_search_keyboard_switch_normal = 2130837687;
    public static final int ic_contact_search_keyboard_switch_pressed = 2130837688;
    public static final int ic_contact_search_text_bg = 2130837689;
    public static final int ic_contact_search_text_cursor = 2130837690;
    public static final int ic_contacts = 2130837691;
    public static final int ic_dialer_bg = 2130837692;
    /**
     * Unprefixed dialer key icons come in normal/pressed pairs, two values per key, so key n
     * normal equals 2130837693 plus 2n and its pressed value is one more: key3 normal is
     * 2130837699 and pressed 2130837700.
     */
    public static final int ic_dialer_key0_normal = 2130837693;
    public static final int ic_dialer_key0_pressed = 2130837694;
    public static final int ic_dialer_key1_normal = 2130837695;
    public static final int ic_dialer_key1_pressed = 2130837696;
    public static final int ic_dialer_key2_normal = 2130837697;
    public static final int ic_dialer_key2_pressed = 2130837698;
    public static final int ic_dialer_key3_normal = 2130837699;
    public static final int ic_dialer_key3_pressed = 2130837700;
    public static final int ic_dialer_key4_normal = 2130837701;
    public static final int ic_dialer_key4_pressed = 2130837702;
    public static final int ic_dialer_key5_normal = 2130837703;
    public static final int ic_dialer_key5_pressed = 2130837704;
    public static final int ic_dialer_key6_normal = 2130837705;
    public static final int ic_dialer_key6_pressed = 2130837706;
    public static final int ic_dialer_key7_normal = 2130837707;
    public static final int ic_dialer_key7_pressed = 2130837708;
    public static final int ic_dialer_key8_normal = 2130837709;
    public static final int ic_dialer_key8_pressed = 2130837710;
    public static final int ic_dialer_key9_normal = 2130837711;
    public static final int ic_dialer_key9_pressed = 2130837712;
    /**
     * ic_dialer_key_dial_normal (2130837713) directly follows ic_dialer_key9_pressed (2130837712)
     * because the underscore sorts after every digit; the dial, erase, pound and star pairs then
     * fill up to 2130837720.
     */
    public static final int ic_dialer_key_dial_normal = 2130837713;
    public static final int ic_dialer_key_dial_pressed = 2130837714;
    public static final int ic_dialer_key_erase_normal = 2130837715;
    public static final int ic_dialer_key_erase_pressed = 2130837716;
    public static final int ic_dialer_key_pound_normal = 2130837717;
    public static final int ic_dialer_key_pound_pressed = 2130837718;
    public static final int ic_dialer_key_star_normal = 2130837719;
    public static final int ic_dialer_key_star_pressed = 2130837720;
    public static final int ic_dialer_text_bg = 2130837721;
    public static final int ic_exit = 2130837722;
    public static final int ic_launcher = 2130837734;
    /**
     * Declared after ic_launcher, yet the head icon pair holds 2130837678 and 2130837679, lower
     * than every ic_contact_search_ field above.
     */
    public static final int ic_contact_list_item_head_icon_normal = 2130837678;
    public static final int ic_contact_list_item_head_icon_pressed = 2130837679;
    /**
     * Call record icons pair up as normal and pressed within 2130837757 to 2130837762, with in,
     * miss and out in that order.
     */
    public static final int ic_record_list_item_in_normal = 2130837757;
    public static final int ic_record_list_item_in_pressed = 2130837758;
    public static final int ic_record_list_item_miss_normal = 2130837759;
    public static final int ic_record_list_item_miss_pressed = 2130837760;
    public static final int ic_record_list_item_out_normal = 2130837761;
    public static final int ic_record_list_item_out_pressed = 2130837762;
    public static final int selector_list_item = 2130837825;
    public static final int selector_page_indicator = 2130837832;
    public static final int selector_tab_back = 2130837834;
    public static final int selector_tab_home = 2130837838;
    public static final int selector_tab_record = 2130837839;
    public static final int ic_contact_popup_bg = 2130837680;
    /**
     * The search-keyboard selectors 2130837801 to 2130837805 sort the bare name first, then
     * _color, _erase, _space and _switch.
     */
    public static final int selector_contact_search_keyboard = 2130837801;
    public static final int selector_contact_search_keyboard_color = 2130837802;
    public static final int selector_contact_search_keyboard_erase = 2130837803;
    public static final int selector_contact_search_keyboard_space = 2130837804;
    public static final int selector_contact_search_keyboard_switch = 2130837805;
    /**
     * Digit selectors run from selector_dialer_key0 at 2130837806 to key9 at 2130837815, so key n
     * equals 2130837806 plus n; dial, erase, pound and star follow at 2130837816 to 2130837819,
     * whereas AttrIds places those four before the digits.
     */
    public static final int selector_dialer_key0 = 2130837806;
    public static final int selector_dialer_key1 = 2130837807;
    public static final int selector_dialer_key2 = 2130837808;
    public static final int selector_dialer_key3 = 2130837809;
    public static final int selector_dialer_key4 = 2130837810;
    public static final int selector_dialer_key5 = 2130837811;
    public static final int selector_dialer_key6 = 2130837812;
    public static final int selector_dialer_key7 = 2130837813;
    public static final int selector_dialer_key8 = 2130837814;
    public static final int selector_dialer_key9 = 2130837815;
    public static final int selector_dialer_key_dial = 2130837816;
    public static final int selector_dialer_key_erase = 2130837817;
    public static final int selector_dialer_key_pound = 2130837818;
    public static final int selector_dialer_key_star = 2130837819;
}
