/*
 * Click listener that hands every click on its view to the deleteChar method of the
 * FragmentKeyboard it was built with.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardEraseListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;

    KeyboardEraseListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.deleteChar();
    }
}
