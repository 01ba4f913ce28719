/*
 * Turns gesture callbacks on the song list into highlight messages for ArtistsAlbumsActivity. A
 * press shown long enough, or a single tap, posts message 0 with the touch point to the activity's
 * handler. onShowPress also records the point and sets pressed, which onTouch uses to drop the
 * highlight after a move. The other callbacks do nothing and return false.
 */
package com.velmevex.tiida.music.activities;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ArtistsGestureListener implements GestureDetector.OnGestureListener {
    final ArtistsAlbumsActivity activity;

    ArtistsGestureListener(ArtistsAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // The coordinates are relative to the list view, because the detector is only fed that
        // view's touches.
        Message msg = activity.handler.obtainMessage(0);
        msg.arg1 = (int) e.getX();
        msg.arg2 = (int) e.getY();
        msg.sendToTarget();
        activity.pressed = true;
        activity.pressX = (int) e.getX();
        activity.pressY = (int) e.getY();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // On a quick tap this arrives after onTouch has already queued message 1. Message 0 is
        // therefore handled before the delayed message 2, and the row flashes briefly before being
        // reset.
        Message msg = activity.handler.obtainMessage(0);
        msg.arg1 = (int) e.getX();
        msg.arg2 = (int) e.getY();
        msg.sendToTarget();
        return false;
    }
}
