package com.draroren.dalink;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

/**
 * Stand-in for the phone-link SDK: the link service's view of the shared {@link LinkCore}.
 */
public class DeviceManager {
	private final LinkCore core;

	private DeviceManager(LinkCore core) {
		this.core = core;
	}

	public static DeviceManager getInstance(Context context) {
		return new DeviceManager(LinkCore.get(context));
	}

	/** The selector that chooses the phone to link. */
	public void registerConnectionListener(ConnectionListener listener) {
		core.selector = listener instanceof DeviceSelector ? (DeviceSelector) listener : null;
	}

	public void registerStateListener(StateListener listener) {
		if (!core.stateListeners.contains(listener)) {
			core.stateListeners.add(listener);
		}
	}

	public void unregisterStateListener(StateListener listener) {
		core.stateListeners.remove(listener);
	}

	/** Starts the link server: reports it started and the current states, links if HDMI is plugged. */
	public void start(int mode) {
		core.start();
	}

	public void resume() {
		core.link();
	}

	/** Drops the link and the listeners and sends {@link LinkCore#ACTION_STOPPED}. */
	public void release() {
		core.release();
	}

	public void setAppAllowed(boolean allowed) {
		core.setApp(allowed, core.isAppSafe());
	}

	public void setAppSafe(boolean safe) {
		core.setApp(core.isAppAllowed(), safe);
	}

	public int getDeviceProfileState(int profile, BluetoothDevice device) {
		return device.equals(core.getDevice()) ? core.getProfile(profile) : BluetoothProfile.STATE_DISCONNECTED;
	}

	public BluetoothDevice getConnectedDevice() {
		return core.getDevice();
	}
}
