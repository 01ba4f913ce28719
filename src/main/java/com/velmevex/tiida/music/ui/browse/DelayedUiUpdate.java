/*
 * Copies the fragment's player controller into the shared static field, then refreshes the detail
 * view only if that controller is non-null.
 */
package com.velmevex.tiida.music.ui.browse;

class DelayedUiUpdate implements Runnable {
    final PlaybackDetailFragment fragment;

    DelayedUiUpdate(PlaybackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PlaybackDetailFragment.musicManager = fragment.getManager();
        if (PlaybackDetailFragment.musicManager != null) {
            fragment.updateUI();
        }
    }
}
