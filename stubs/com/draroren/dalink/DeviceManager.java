package com.draroren.dalink;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the phone-link SDK: the link service's view of the shared {@link LinkCore}.
 */
public class DeviceManager {
	private final LinkCore core;
	/** The adapter's profile proxies, opened on first use. */
	private final Map<Integer, BluetoothProfile> proxies = new ConcurrentHashMap<Integer, BluetoothProfile>();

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

	/** The linked phone's state from the link; another device's from the adapter's proxy for that profile. */
	public int getDeviceProfileState(int profile, BluetoothDevice device) {
		if (device.equals(core.getDevice())) {
			return core.getProfile(profile);
		}
		if (!proxies.containsKey(profile)) {
			BluetoothAdapter.getDefaultAdapter().getProfileProxy(core.context, new BluetoothProfile.ServiceListener() {
				@Override
				public void onServiceConnected(int profile, BluetoothProfile proxy) {
					proxies.put(profile, proxy);
				}

				@Override
				public void onServiceDisconnected(int profile) {
					proxies.remove(profile);
				}
			}, profile);
		}
		BluetoothProfile proxy = proxies.get(profile);
		return proxy == null ? BluetoothProfile.STATE_DISCONNECTED : proxy.getConnectionState(device);
	}

	public BluetoothDevice getConnectedDevice() {
		return core.getDevice();
	}
}
