/*
 * Single callback that receives one input string and returns nothing to the caller.
 */
package com.velmevex.tiida.weather.view;

public interface OnInputListener {
    void onInput(String input);
}
