/*
 * Drives the progress refresh loop: each REFRESH_PROGRESS updates the fragment's display and then
 * reposts itself after the delay that updateProgress returns. It stops once scheduleProgressUpdate
 * sees paused.
 */
package com.velmevex.tiida.music.ui.browse;

import android.os.Handler;
import android.os.Message;

class PlaybackProgressHandler extends Handler {

	final static int REFRESH_PROGRESS = 1;

	final PlaybackDetailFragment fragment;

	PlaybackProgressHandler(PlaybackDetailFragment parent) {
		super();
		fragment = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case REFRESH_PROGRESS:
			long next = fragment.updateProgress();
			fragment.scheduleProgressUpdate(next);
			break;
		}
	}
}
