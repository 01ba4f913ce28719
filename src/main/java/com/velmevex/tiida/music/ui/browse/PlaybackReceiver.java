/*
 * Maps player broadcasts onto the detail fragment. Metadata and queue changes both run a full
 * updateUI, while a play-state change only refreshes the play/pause control. Any other action is
 * logged and ignored.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velmevex.tiida.music.util.Logger;

class PlaybackReceiver extends BroadcastReceiver {

    final PlaybackDetailFragment fragment;

    PlaybackReceiver(final PlaybackDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() may return null; comparing with constant.equals(action) then falls through
        // every branch instead of throwing.
        String action = intent.getAction();
        Logger.logDebug("PlaybackActivity action=" + action);

        if ("com.draroren.music.metachanged".equals(action)) {
            fragment.updateUI();
        } else if ("com.draroren.music.queuechanged".equals(action)) {
            // 当前列表被修改或当前歌曲被删除时，重新取出列表的内容
            fragment.updateUI();
        } else if ("com.draroren.music.playstatechanged".equals(action)) {
            fragment.refreshPlayPause();
        }
    }

}
