package com.velmevex.tiida.contacts;

import android.view.View;

/**
 * Delegates a click to the owning keyboard's case toggle.
 */
class RightPageClickListener implements View.OnClickListener {
	final KeyboardFragment owner;

	RightPageClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		this.owner.toggleCase();
	}
}
