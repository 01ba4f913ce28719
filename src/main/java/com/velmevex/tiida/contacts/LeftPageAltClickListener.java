package com.velmevex.tiida.contacts;

import android.view.View;

/**
 * Same action as LeftPageClickListener: toggles symbols on the owning keyboard.
 */
class LeftPageAltClickListener implements View.OnClickListener {
	final KeyboardFragment owner ;

	LeftPageAltClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		this.owner.toggleSymbols();
	}
}
