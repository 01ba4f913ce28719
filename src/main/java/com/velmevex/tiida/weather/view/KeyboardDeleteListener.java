package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardDeleteListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardDeleteListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // Each click switches symbol mode through toggleSymbols; it deletes nothing.
        keyboard.toggleSymbols();
    }
}
