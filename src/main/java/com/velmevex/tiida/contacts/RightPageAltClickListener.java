package com.velmevex.tiida.contacts;

import android.view.View;

/**
 * Same action as RightPageClickListener: toggles case on the owning keyboard.
 */
class RightPageAltClickListener implements View.OnClickListener {
	final KeyboardFragment owner;

	RightPageAltClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		owner.toggleCase();
	}
}
