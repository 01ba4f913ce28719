/*
 * Keeps the playlist screen in step with player broadcasts once PlaylistFragment registers it in
 * onCreate. Only a queue change reloads the ID list and restarts the query. Metadata and
 * play-state changes redraw the existing rows, and a metadata change also scrolls to the playing
 * track.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velmevex.tiida.music.util.Logger;

class PlaylistReceiver extends BroadcastReceiver {
    final PlaylistFragment playlistFragment;

    PlaylistReceiver(final PlaylistFragment playlistFragment) {
        this.playlistFragment = playlistFragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.logDebug("PlaylistFragment action=" + action);
        
        if ("com.draroren.music.metachanged".equals(action)) {
            // 播放信息发生变化，不重新取当前列表，直接通知listview
            // 更新列表
            if (playlistFragment.adapter != null) {
                playlistFragment.adapter.notifyDataSetChanged();
                playlistFragment.scrollToCurrentTrack();
            }
        } else if ("com.draroren.music.queuechanged".equals(action)) {
            // 当前列表被修改或当前歌曲被删除时，重新取出列表的内容
            playlistFragment.reloadPlaylist();
        } else if ("com.draroren.music.playstatechanged".equals(action)) {
            // 当前播放状态发生改变时，刷新列表的展示
            if (playlistFragment.adapter != null) {
                playlistFragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
