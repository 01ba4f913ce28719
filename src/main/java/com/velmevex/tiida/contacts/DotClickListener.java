/*
 * Forwards a tap to the keyboard fragment, appending a '.' character to its input.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class DotClickListener implements View.OnClickListener {
	final KeyboardFragment keyboard;

	DotClickListener(KeyboardFragment kf) {
		this.keyboard = kf;
	}

	@Override
	public void onClick(View view) {
		this.keyboard.appendChar('.');
	}
}
