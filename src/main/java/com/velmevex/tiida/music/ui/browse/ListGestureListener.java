/*
 * Turns GestureDetector callbacks into list feedback: show-press and single-tap post
 * HIGHLIGHT_ITEM to the fragment's touchHandler with the touch point in arg1 and arg2. Every
 * callback that returns a value returns false.
 */
package com.velmevex.tiida.music.ui.browse;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ListGestureListener implements GestureDetector.OnGestureListener {
	final BaseListFragment fragment;

	ListGestureListener(BaseListFragment parent) {
		fragment = parent;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Message msg = fragment.touchHandler.obtainMessage(ListTouchHandler.HIGHLIGHT_ITEM);
		msg.arg1 = (int) e.getX();
		msg.arg2 = (int) e.getY();
		msg.sendToTarget();
		// Records where the press started, so onTouch can compare later moves with the touch slop
		// and clear the highlight once.
		fragment.touchActive = true;
		fragment.touchDownX = (int) e.getX();
		fragment.touchDownY = (int) e.getY();
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Message msg = fragment.touchHandler.obtainMessage(ListTouchHandler.HIGHLIGHT_ITEM);
		msg.arg1 = (int) e.getX();
		msg.arg2 = (int) e.getY();
		msg.sendToTarget();
		return false;
	}

}
