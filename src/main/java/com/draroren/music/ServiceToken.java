package com.draroren.music;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * One binding to the player, handed back to {@link MusicServiceBinder} to unbind it.
 */
public class ServiceToken {
	final Context context;
	final ServiceConnection connection;

	ServiceToken(Context context, ServiceConnection connection) {
		this.context = context;
		this.connection = connection;
	}
}
