/*
 * Holds the FragmentKeyboard it was built with and sends it the same call
 * KeyboardRightSymbolListener sends, so both listeners drive one shared toggle.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardLeftSymbolListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardLeftSymbolListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // Each click switches symbol mode through toggleSymbols.
        keyboard.toggleSymbols();
    }
}
