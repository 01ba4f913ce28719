/*
 * On every click, passes '_' to the owning KeyboardFragment's appendChar, ignoring which view was
 * clicked.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class UnderscoreKeyListener implements View.OnClickListener {

    final KeyboardFragment owner;

    UnderscoreKeyListener(KeyboardFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.appendChar('_');
    }
}
