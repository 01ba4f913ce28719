package com.velmevex.tiida.music.ui.browse;

/**
 * Copies the fragment's manager into the shared static field, and redraws only when a manager is
 * present.
 */
class PlaylistLoader implements Runnable {
    final PlaybackDetailFragment activity;

    PlaylistLoader(PlaybackDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlaybackDetailFragment.musicManager = activity.getManager();
        if (PlaybackDetailFragment.musicManager != null) {
            activity.updateUI();
        }
    }
}
