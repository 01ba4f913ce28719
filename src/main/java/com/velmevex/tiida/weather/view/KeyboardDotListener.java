/*
 * Each click passes '.' to the keyboard's appendChar, whatever case or symbol mode is active.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardDotListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;

    KeyboardDotListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.appendChar('.');
    }
}
