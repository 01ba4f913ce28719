/*
 * Turns the end of a drag on the progress bar into a seek through the static musicManager, and
 * brackets the drag with userSeeking so refreshes leave the thumb alone.
 */
package com.velmevex.tiida.music.ui.browse;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PlaybackDetailFragment fragment;

	ProgressSeekListener(PlaybackDetailFragment parent) {
		fragment = parent;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
		fragment.userSeeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		fragment.userSeeking = false;
		if (null != PlaybackDetailFragment.musicManager) {
			// Progress is in seconds and ×1000 gives ms. With a 185,000 ms track and max 185,
			// releasing at 185 gives 185,000 ≥ 185,000, so playback moves to the next track and
			// plays; releasing at 90 seeks to 90,000 ms.
			if (seekbar.getProgress() * 1000 >= PlaybackDetailFragment.musicManager.getDuration()) {
				PlaybackDetailFragment.musicManager.next();
				PlaybackDetailFragment.musicManager.play();
			} else {
				long position = seekbar.getProgress() * 1000;
				PlaybackDetailFragment.musicManager.seek(position);

			}
		}

	}

}
