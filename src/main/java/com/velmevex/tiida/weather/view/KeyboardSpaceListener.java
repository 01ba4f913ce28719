/*
 * Each click passes a space to the keyboard's appendChar, whatever case or symbol mode is active.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardSpaceListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardSpaceListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.appendChar(' ');
    }
}
