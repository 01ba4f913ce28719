package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardClearListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;

    KeyboardClearListener(FragmentKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.deleteChar();
    }
}
