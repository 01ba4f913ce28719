/*
 * Turns detector callbacks into highlight requests for the playlist. A show-press or a single tap
 * posts message 0 with the touch point to the fragment's handler. A show-press also records that
 * point and sets pressPending for the slop check in onTouch. The remaining callbacks do nothing
 * and return false.
 */
package com.velmevex.tiida.music.ui.browse;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

class PlaylistGestureListener implements GestureDetector.OnGestureListener {

	final PlaylistFragment playlistFragment;

	PlaylistGestureListener(PlaylistFragment playlistFragment) {
		super();
		this.playlistFragment = playlistFragment;
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
		// message 0: highlight the item under the press
		Message msg = playlistFragment.handler.obtainMessage(0);
		msg.arg1 = (int) e.getX();
		msg.arg2 = (int) e.getY();
		msg.sendToTarget();

		playlistFragment.pressPending = true;
		playlistFragment.pressX = (int) e.getX();
		playlistFragment.pressY = (int) e.getY();
	}

	/**
	 * A quick tap can finish before onShowPress fires, so the highlight is also posted here.
	 */
	public boolean onSingleTapUp(MotionEvent e) {
		Message msg = playlistFragment.handler.obtainMessage(0);
		msg.arg1 = (int) e.getX();
		msg.arg2 = (int) e.getY();
		msg.sendToTarget();

		return false;
	}

}
