/*
 * Each click passes '_' to the keyboard's appendChar, whatever case or symbol mode is active.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardUnderscoreListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardUnderscoreListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.appendChar('_');
    }
}
