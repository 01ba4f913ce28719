/*
 * Playback-service callback that SongListFragment hands out from createPlaybackListener. All four
 * callbacks have empty bodies, so progress, buffering, play-state and track events arrive and are
 * dropped.
 */
package com.velmevex.tiida.music.ui.browse;

import com.draroren.music.IMediaPlaybackListener;

class PlaybackListener extends IMediaPlaybackListener.Stub {
    final SongListFragment fragment;

    PlaybackListener(final SongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(long position, long duration) {
    }

    @Override
    public void onBufferingChanged(int audioId, int bufferingProgress) {
    }

    @Override
    public void onPlayStateChanged(int state) {
    }

    @Override
    public void onTrackChanged(int audioId) {
    }

}
