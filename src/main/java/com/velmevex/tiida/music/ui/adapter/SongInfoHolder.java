/*
 * Caches the title, artist and album views of one SongInfoAdapter row, kept as the row's tag.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.widget.TextView;

final class SongInfoHolder {
	TextView title;
	TextView artist;
	TextView album;
	
	final SongInfoAdapter owner;
	
	SongInfoHolder(SongInfoAdapter owner) {
		this.owner = owner;
	}
}
