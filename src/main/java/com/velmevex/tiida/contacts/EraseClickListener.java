/*
 * Forwards a tap to the keyboard fragment, removing the last character of its input.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class EraseClickListener implements View.OnClickListener {
	final KeyboardFragment keyboard;

	EraseClickListener(KeyboardFragment kf) {
		this.keyboard = kf;
	}

	@Override
	public void onClick(View view) {
		this.keyboard.deleteLastChar();
	}
}
