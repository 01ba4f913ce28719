/*
 * Single callback signalling completion; it takes no arguments and returns nothing.
 */
package com.velmevex.tiida.weather.view;

public interface OnDoneListener {
    void onDone();
}
