package com.velmevex.tiida.contacts;

import android.view.View;

/**
 * Same action as NumRightClickListener: toggles symbols on the owning keyboard.
 */
class NumLeftClickListener implements View.OnClickListener {
	final KeyboardFragment owner ;

	NumLeftClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		this.owner.toggleSymbols();
	}
}
