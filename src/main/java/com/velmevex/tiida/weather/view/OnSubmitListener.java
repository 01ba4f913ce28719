/*
 * Single callback that receives a submitted code as a string.
 */
package com.velmevex.tiida.weather.view;

public interface OnSubmitListener {
    void onSubmit(String code);
}
