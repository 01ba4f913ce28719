/*
 * Forwards a tap to the keyboard fragment, appending an '@' character to its input.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class AtClickListener implements View.OnClickListener {
	final KeyboardFragment keyboard;

	AtClickListener(KeyboardFragment kf) {
		this.keyboard = kf;
	}

	@Override
	public void onClick(View view) {
		this.keyboard.appendChar('@');
	}
}
