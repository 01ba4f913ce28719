/*
 * Each click calls the keyboard's toggleCase, the same method the left case key calls.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardRightCaseListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardRightCaseListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.toggleCase();
    }
}
