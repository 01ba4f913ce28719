package com.velmevex.tiida.weather;

/**
 * Constant values of R.integer.*
 *
 */
public final class IntegerIds {
    /**
     * This is the resource ID, not the count. The count itself comes from Resources.getInteger.
     */
    public static final int widget_fore_count = 0x7f0b0000;
}
