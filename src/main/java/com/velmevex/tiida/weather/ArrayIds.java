/*
 * Holds array resource ids as int constants; HotCityChangeListener loads hot_cities and compares
 * submitted text against its first entry.
 */
package com.velmevex.tiida.weather;

/**
 * Constant values of R.array.*
 *
 */
public final class ArrayIds {
    public static final int anim_effects = 0x7f0c0004;
    public static final int hot_cities = 0x7f0c0000;
    public static final int week_cn = 0x7f0c0003;
    public static final int week_en = 0x7f0c0001;
    public static final int week_en_short = 0x7f0c0002;
}
