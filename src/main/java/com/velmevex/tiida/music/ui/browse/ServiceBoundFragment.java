/*
 * Base for fragments that hold a PlayerController handed to them through setManager. Each
 * setManager call asks the subclass for a playback listener and, if one is returned, registers it
 * on the manager. onDestroy unregisters that listener. storeManager sets the manager without
 * registering anything.
 */
package com.velmevex.tiida.music.ui.browse;

import android.support.v4.app.Fragment;

import com.draroren.music.IMediaPlaybackListener;
import com.draroren.music.PlayerController;

public abstract class ServiceBoundFragment extends Fragment implements ServiceCallback {
	private PlayerController manager;

	protected abstract IMediaPlaybackListener createPlaybackListener();
	private IMediaPlaybackListener playbackListener;
	protected PlayerController getManager() {
		return manager;
	}

	@Override
	public void setManager(PlayerController remoteManager) {
		manager = remoteManager;
		playbackListener = createPlaybackListener();
		// A non-null listener is registered on remoteManager, so remoteManager must be non-null in
		// that case.
		if (null != playbackListener)
			manager.registerPlaybackListener(playbackListener);
	}

	protected void storeManager(PlayerController remoteManager) {
		manager = remoteManager;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// When no listener was registered, the manager reference is kept after onDestroy.
		if (null != manager && null != playbackListener) {
			manager.unregisterPlaybackListener(playbackListener);
			manager = null;
		}
	}
}
