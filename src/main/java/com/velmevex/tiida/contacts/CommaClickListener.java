/*
 * Appends a comma to the owning keyboard's input each time the attached view is clicked.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class CommaClickListener implements View.OnClickListener {
	final KeyboardFragment owner;

	CommaClickListener(KeyboardFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		owner.appendChar(',');
	}
}
