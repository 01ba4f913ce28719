package com.draroren.music;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

/**
 * Binds a client to the player program. The player is the service that answers the action
 * {@link PlayerController#DESCRIPTOR}; the binding hands its {@link PlayerController} on connect and
 * reports the player's going away on disconnect.
 */
public class MusicServiceBinder {

	/**
	 * Binds for a screen: the controller goes to {@code setListener}, a disconnect to {@code release}.
	 */
	public static ServiceToken bind(Context context, final MusicServiceClient client) {
		return bindToService(context, new ServiceConnectionCallback() {
			@Override
			public void onServiceConnected(PlayerController controller) {
				client.setListener(controller);
			}

			@Override
			public void onServiceDisconnected() {
				client.release();
			}
		});
	}

	/**
	 * Returns null when no player answers the action.
	 */
	public static ServiceToken bindToService(Context context, final ServiceConnectionCallback callback) {
		Intent intent = new Intent(PlayerController.DESCRIPTOR);
		// A service intent must be explicit, so the player that answers the action is looked up.
		List<ResolveInfo> players = context.getPackageManager().queryIntentServices(intent, 0);
		if (players.isEmpty()) {
			return null;
		}
		intent.setClassName(players.get(0).serviceInfo.packageName, players.get(0).serviceInfo.name);
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				callback.onServiceConnected(new PlayerController(service));
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				callback.onServiceDisconnected();
			}
		};
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			return null;
		}
		return new ServiceToken(context, connection);
	}

	public static void unbind(ServiceToken token) {
		unbindFromService(token);
	}

	public static void unbindFromService(ServiceToken token) {
		if (token != null) {
			token.context.unbindService(token.connection);
		}
	}
}
