/*
 * Each click passes '-' to the keyboard's appendChar, whatever case or symbol mode is active.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardDashListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardDashListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.appendChar('-');
    }
}
