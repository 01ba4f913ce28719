/*
 * A letter key picks its character by a fixed index into one of three static tables. Symbol mode
 * wins over case; otherwise upper or lower case decides. The index must fit whichever table is
 * active.
 */
package com.velmevex.tiida.weather.view;

import android.view.View;

class KeyboardKeyListener implements View.OnClickListener {
    final FragmentKeyboard keyboard;
    private final int index;

    KeyboardKeyListener(FragmentKeyboard keyboard, int index) {
        this.keyboard = keyboard;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (keyboard.isSymbolMode) {
            keyboard.appendChar(FragmentKeyboard.SYMBOL_CHARS[index]);
        }else {
            if (keyboard.isUpperCase) {
                keyboard.appendChar(FragmentKeyboard.UPPER_CHARS[index]);
            } else {
                keyboard.appendChar(FragmentKeyboard.LOWER_CHARS[index]);
            }
        }
    }
}
