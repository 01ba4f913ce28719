/*
 * Passes the owner's whole current input buffer, turned into a string, to its dispatchInput when
 * clicked.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class SearchTextClickListener implements View.OnClickListener {
	final KeyboardFragment owner;

	SearchTextClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		this.owner.dispatchInput(this.owner.inputBuffer.toString());
	}
}
