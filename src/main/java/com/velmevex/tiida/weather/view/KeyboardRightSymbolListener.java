/*
 * Each click calls toggleSymbols; letter keys read the keyboard's isSymbolMode to choose symbol
 * characters over letters.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardRightSymbolListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardRightSymbolListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.toggleSymbols();
    }
}
