/*
 * Each click sends the fixed string "ok" to the keyboard's notifyInput, not the typed text.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardOkListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardOkListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.notifyInput("ok");
    }
}
