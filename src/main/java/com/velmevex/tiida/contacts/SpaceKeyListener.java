/*
 * On every click, passes a space character to the owning KeyboardFragment's appendChar, ignoring
 * which view was clicked.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class SpaceKeyListener implements View.OnClickListener {
    final KeyboardFragment owner;

    SpaceKeyListener(KeyboardFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.appendChar(' ');
    }
}
