package com.draroren.music;

/**
 * A screen bound with {@link MusicServiceBinder#bind}: it gets the controller once the player is
 * connected, and is released when the player goes away.
 */
public interface MusicServiceClient {
	void setListener(PlayerController controller);

	void release();
}
