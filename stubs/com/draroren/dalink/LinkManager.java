package com.draroren.dalink;

import android.content.Context;

/**
 * Stand-in for the phone-link SDK: the screens' view of the shared {@link LinkCore}.
 */
public class LinkManager {
	private final LinkCore core;

	private LinkManager(LinkCore core) {
		this.core = core;
	}

	public static LinkManager getInstance(Context context) {
		return new LinkManager(LinkCore.get(context));
	}

	/** Callbacks come later on the main thread, never from inside this call. */
	public void registerListener(LinkListener listener) {
		if (!core.linkListeners.contains(listener)) {
			core.linkListeners.add(listener);
		}
	}

	public void unregisterListener(LinkListener listener) {
		core.linkListeners.remove(listener);
	}

	public int getHdmiConnectionState() {
		return core.getHdmi();
	}

	public int getParkState() {
		return core.getPark();
	}

	public int getProfileState(int profile) {
		return core.getProfile(profile);
	}

	public void requestLink() {
		core.link();
	}

	public void disconnect() {
		core.disconnect();
	}
}
