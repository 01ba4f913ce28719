/*
 * Redraws AlbumsFragment's rows on every broadcast it is registered for, through
 * notifyDataSetChanged and only once the adapter exists; the cursor is not requeried.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ListChangeReceiver extends BroadcastReceiver {
	final AlbumsFragment owner;

	ListChangeReceiver(AlbumsFragment parent) {
		super();
		owner = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (owner.albumAdapter != null) {
			owner.albumAdapter.notifyDataSetChanged();
		}
	}
}
