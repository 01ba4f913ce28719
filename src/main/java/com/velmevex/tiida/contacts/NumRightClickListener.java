/*
 * Calls the owning keyboard's symbol toggle on every click of the attached view.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class NumRightClickListener implements View.OnClickListener {
	final KeyboardFragment owner;

	NumRightClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		this.owner.toggleSymbols();
	}

}
