package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardBackspaceListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardBackspaceListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // Each click switches symbol mode through toggleSymbols.
        keyboard.toggleSymbols();
    }
}
