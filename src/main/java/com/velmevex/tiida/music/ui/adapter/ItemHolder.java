/*
 * Holds the four row views that BaseCursorAdapter.newView looks up once, plus the adapter that
 * made them.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	TextView title;
	TextView summary;
	TextView duration;
	ImageView icon;
	
	final BaseCursorAdapter owner;
	
	ItemHolder(BaseCursorAdapter owner) {
		this.owner = owner;
	}
}
