/*
 * Each click calls the keyboard's toggleCase; the right case key calls the same method.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardLeftCaseListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardLeftCaseListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.toggleCase();
    }
}
