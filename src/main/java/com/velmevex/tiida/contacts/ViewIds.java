/*
 * Holds int constants only, compile-time values that the compiler copies into each reader, so a
 * change here needs those readers rebuilt. Fields are declared in neither numeric nor name order,
 * and neither order predicts a value from its neighbours, so look each one up by name.
 */
package com.velmevex.tiida.contacts;

public final class ViewIds {
    public static final int title = 2131361814;
    /**
     * main_layout (2131361849) and layout_main (2131361804) are separate fields with different
     * values; take care not to swap them.
     */
    public static final int main_layout = 2131361849;
    public static final int layout_main = 2131361804;
    public static final int tab_layout = 2131361805;
    public static final int callrecords_list = 2131361841;
    /**
     * The one-letter fields take values between 2131361879 and 2131361907, declared neither by
     * letter nor by value; n (2131361906) is lower than m (2131361907).
     */
    public static final int f = 2131361893;
    public static final int g = 2131361894;
    public static final int h = 2131361895;
    public static final int j = 2131361896;
    public static final int k = 2131361897;
    public static final int l = 2131361898;
    public static final int m = 2131361907;
    public static final int n = 2131361906;
    public static final int o = 2131361887;
    public static final int p = 2131361888;
    public static final int q = 2131361879;
    public static final int r = 2131361882;
    public static final int s = 2131361891;
    public static final int t = 2131361883;
    public static final int u = 2131361885;
    public static final int y = 2131361884;
    public static final int e = 2131361881;
    public static final int z = 2131361901;
    public static final int a = 2131361890;
    public static final int c = 2131361903;
    public static final int i = 2131361886;
    public static final int d = 2131361892;
    public static final int b = 2131361905;
    public static final int v = 2131361904;
    public static final int x = 2131361902;
    public static final int w = 2131361880;
    public static final int index_layout = 2131361851;
    public static final int item_index = 2131361855;
    public static final int item_head_portrait = 2131361856;
    public static final int item_phone_number = 2131361858;
    public static final int item_people_name = 2131361859;
    public static final int title_view = 2131361850;
    /**
     * The call_ fields are not in name order: call_date (2131361846) lies between call_name
     * (2131361845) and call_number (2131361847).
     */
    public static final int call_name = 2131361845;
    public static final int call_number = 2131361847;
    public static final int call_date = 2131361846;
    public static final int call_selected = 2131361848;
    public static final int type_icon = 2131361844;
    public static final int bg_record_item = 2131361843;
    /**
     * button_home, button2 to button6 and button_back take 2131361806 to 2131361812 in that order,
     * so buttonN equals 2131361805 plus N for N from 2 to 6.
     */
    public static final int button_home = 2131361806;
    public static final int button2 = 2131361807;
    public static final int button3 = 2131361808;
    public static final int button4 = 2131361809;
    public static final int button5 = 2131361810;
    public static final int button6 = 2131361811;
    public static final int button_back = 2131361812;
    /**
     * Digit keys are not consecutive: key1 to key3 are 2131361860 to 2131361862, keys at
     * 2131361863 falls before key4 at 2131361864, and key0 at 2131361867 sits between key6 and
     * key7, so no base-plus-digit formula works.
     */
    public static final int key0 = 2131361867;
    public static final int key1 = 2131361860;
    public static final int key2 = 2131361861;
    public static final int key3 = 2131361862;
    public static final int key4 = 2131361864;
    public static final int key5 = 2131361865;
    public static final int key6 = 2131361866;
    public static final int key7 = 2131361868;
    public static final int key8 = 2131361869;
    public static final int key9 = 2131361870;
    public static final int keyd = 2131361875;
    public static final int keye = 2131361874;
    public static final int keyp = 2131361871;
    public static final int keys = 2131361863;
    public static final int text = 2131361876;
    public static final int confirm = 2131361899;
    public static final int erase = 2131361889;
    /**
     * By value these fields run comma 2131361908, upright, numleft, underline, sub, space, dot,
     * mail, numright 2131361916, an order unrelated to their declaration order here.
     */
    public static final int dot = 2131361914;
    public static final int numleft = 2131361910;
    public static final int numright = 2131361916;
    public static final int comma = 2131361908;
    public static final int sub = 2131361912;
    public static final int space = 2131361913;
    public static final int underline = 2131361911;
    public static final int upright = 2131361909;
    public static final int mail = 2131361915;
    public static final int upleft = 2131361900;
    public static final int list_view = 2131361852;
    public static final int container = 2131361813;
    public static final int norecord_text = 2131361842;
    public static final int bg_contact_item = 2131361854;
    public static final int list_empty_view = 2131361853;
    public static final int divider_contact_item = 2131361857;
    public static final int divider_horizontal = 2131361872;
    public static final int divider_vertical = 2131361873;
}
