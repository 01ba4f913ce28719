package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardSubmitListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    
    KeyboardSubmitListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // Each click flips the letter case through toggleCase.
        keyboard.toggleCase();
    }
}
