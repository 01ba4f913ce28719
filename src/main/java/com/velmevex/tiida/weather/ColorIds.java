/*
 * Color resource ids as compile-time int constants; callers inline the values, so a changed id
 * needs every user recompiled.
 */
package com.velmevex.tiida.weather;

/**
 * Constant values of R.color.*
 *
 */
public final class ColorIds {
    public static final int list_item_text_color_blue = 0x7f060000;
    public static final int weather_blue_transparent = 0x7f06000f;
    public static final int weather_divider = 0x7f060010;
    public static final int weather_holo_blue = 0x7f06000e;
    public static final int weather_keyboard_normal = 0x7f060011;
    public static final int weather_keyboard_pressed = 0x7f060012;
}
