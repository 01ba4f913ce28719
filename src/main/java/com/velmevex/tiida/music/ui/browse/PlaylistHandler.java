package com.velmevex.tiida.music.ui.browse;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 highlights the row at arg1/arg2, message 1 schedules a clear, and message 2 clears.
 */
class PlaylistHandler extends Handler {

	final PlaylistFragment playlistFragment;

	PlaylistHandler(PlaylistFragment playlistFragment) {
		super();
		this.playlistFragment = playlistFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// press started: highlight the touched item
			playlistFragment.highlightItemAt(msg.arg1, msg.arg2);
			break;
		case 1:
			// press finished: clear the highlight shortly afterwards
			sendEmptyMessageDelayed(2, 10);
			break;
		case 2:
			playlistFragment.clearHighlight();
			break;
		default:
			break;
		}
	}
}
