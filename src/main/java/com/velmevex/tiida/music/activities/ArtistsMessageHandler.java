/*
 * Runs the highlight steps of ArtistsAlbumsActivity on the main thread. Message 0 highlights the
 * row at (arg1, arg2), message 1 schedules message 2 for 10 ms later, and message 2 restores the
 * last highlighted row.
 */
package com.velmevex.tiida.music.activities;

import android.os.Handler;
import android.os.Message;

class ArtistsMessageHandler extends Handler {
    final ArtistsAlbumsActivity activity;

    ArtistsMessageHandler(ArtistsAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Reset the item colors after a short delay
                sendEmptyMessageDelayed(2, 10L);
                break;
            }
            case 2: {
                activity.resetItemColors();
                break;
            }
            case 0: {
                // Highlight the item at the touched point
                activity.highlightTouchedItem(msg.arg1, msg.arg2);
                break;
            }
        }
    }
}
