/*
 * Appends the character at a fixed index from one of the owner's three key tables. Symbol mode
 * wins over case, then upper or lower case applies, and the index must fit the chosen table.
 */
package com.velmevex.tiida.contacts;

import android.view.View;

class LetterClickListener implements View.OnClickListener {
	private final int index;

	final KeyboardFragment owner;

	LetterClickListener(KeyboardFragment fragment, int index) {
		this.owner = fragment ;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		if (this.owner.symbolMode)
			this.owner.appendChar(this.owner. SYMBOL_KEYS[this.index]);
		else if (this.owner.upperCase)
			this.owner.appendChar(this.owner. UPPER_KEYS[this.index]);
		else
			this.owner.appendChar(this.owner. LOWER_KEYS[this.index]);
	}

}
