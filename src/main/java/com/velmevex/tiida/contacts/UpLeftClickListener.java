/*
 * Calls the owning keyboard's case toggle each time the attached view is clicked.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class UpLeftClickListener implements View.OnClickListener {
	final KeyboardFragment owner;

	UpLeftClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		this.owner.toggleCase();
	}
}
