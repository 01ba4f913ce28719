/*
 * Holds the row views of a playlist item that PlaylistAdapter.newView finds once, including the
 * spectrum image and its background animation, which bindView starts and stops.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

class PlaylistHolder {
	TextView title;
	TextView summary;
	TextView duration;
	ImageView icon;
		
	ImageView spectrum;
	AnimationDrawable spectrumAnimation;
	
	final PlaylistAdapter owner;
	
	PlaylistHolder(PlaylistAdapter owner) {
		this.owner = owner;
	}
}
