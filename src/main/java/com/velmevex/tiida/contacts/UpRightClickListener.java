package com.velmevex.tiida.contacts;

import android.view.View;

/**
 * Same action as UpLeftClickListener: toggles case on the owning keyboard.
 */
class UpRightClickListener implements View.OnClickListener {
	final KeyboardFragment owner;

	UpRightClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		owner.toggleCase();
	}
}
