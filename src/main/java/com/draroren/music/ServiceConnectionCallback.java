package com.draroren.music;

/**
 * Told by {@link MusicServiceBinder#bindToService} when the player connects and when it goes away.
 */
public interface ServiceConnectionCallback {
	void onServiceConnected(PlayerController controller);

	void onServiceDisconnected();
}
