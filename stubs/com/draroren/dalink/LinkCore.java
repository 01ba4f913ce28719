package com.draroren.dalink;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the phone-link SDK and the head unit: the one link state that LinkManager (the
 * screens) and DeviceManager (the link service) share. It holds whether HDMI is plugged, the park
 * state, the linked phone and its profile states. Linking asks the registered DeviceSelector to
 * choose among the adapter's bonded devices; the chosen one goes connecting, then connected on
 * the link profile (10). Callbacks are posted to the main thread. The public setters are the
 * head unit's and the phone's side, for the start and the tests.
 */
public final class LinkCore {
	/** Profile number of the link itself. */
	public static final int LINK = 10;
	/** Sent when the link server is released. */
	public static final String ACTION_STOPPED = "com.draroren.dalink.action.STOPPED";
	/** Time the phone takes to answer a link request. */
	static final long CONNECT_MILLIS = 1000;

	private static LinkCore instance;

	final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	final List<LinkListener> linkListeners = new CopyOnWriteArrayList<LinkListener>();
	final List<StateListener> stateListeners = new CopyOnWriteArrayList<StateListener>();
	DeviceSelector selector;
	private int hdmi;
	private int park;
	private BluetoothDevice device;
	private final Map<Integer, Integer> profiles = new HashMap<Integer, Integer>();
	private boolean appAllowed = true;
	private boolean appSafe = true;

	private LinkCore(Context context) {
		this.context = context;
	}

	/** The state of this application (a new application starts unplugged and unlinked). */
	public static synchronized LinkCore get(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new LinkCore(app);
		}
		return instance;
	}

	public synchronized int getHdmi() {
		return hdmi;
	}

	/** HDMI plugged or unplugged (the head unit's HDMI_PLUGGED broadcast). */
	public synchronized void setHdmi(boolean plugged) {
		int state = plugged ? 1 : 0;
		if (state != hdmi) {
			hdmi = state;
			fire(Event.LINK_STATE, state, 0);
		}
	}

	public synchronized int getPark() {
		return park;
	}

	/** Vehicle state from the head unit: 1 running, 0 parked. */
	public synchronized void setPark(int state) {
		if (state != park) {
			park = state;
			fire(Event.CONNECTION_STATE, state, 0);
		}
	}

	public synchronized BluetoothDevice getDevice() {
		return device;
	}

	public synchronized int getProfile(int profile) {
		Integer state = profiles.get(profile);
		return state == null ? BluetoothProfile.STATE_DISCONNECTED : state;
	}

	/** A profile of the linked phone changes (the phone's side). */
	public synchronized void setProfile(int profile, int state) {
		if (state != getProfile(profile)) {
			profiles.put(profile, state);
			fire(Event.PROFILE, profile, state);
		}
	}

	/** The phone or the head unit reports an error (3 failed, 4 lost). */
	public synchronized void error(int code) {
		fire(Event.ERROR, code, 0);
	}

	/** The phone sends action-up (its home key released). */
	public synchronized void actionUp() {
		fire(Event.ACTION_UP, 0, 0);
	}

	public synchronized boolean isAppAllowed() {
		return appAllowed;
	}

	public synchronized boolean isAppSafe() {
		return appSafe;
	}

	synchronized void setApp(boolean allowed, boolean safe) {
		appAllowed = allowed;
		appSafe = safe;
	}

	synchronized void start() {
		fire(Event.SERVICE_STARTED, 0, 0);
		fire(Event.LINK_STATE, hdmi, 0);
		fire(Event.CONNECTION_STATE, park, 0);
		if (hdmi == 1) {
			link();
		}
	}

	/** Links the phone the selector chooses, unless one is linked or linking already. */
	synchronized void link() {
		if (getProfile(LINK) != BluetoothProfile.STATE_DISCONNECTED) {
			return;
		}
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice chosen = null;
		if (selector != null && adapter != null && adapter.isEnabled()) {
			chosen = selector.selectDevice(adapter.getBondedDevices());
		}
		if (chosen == null) {
			error(0);
			return;
		}
		device = chosen;
		setProfile(LINK, BluetoothProfile.STATE_CONNECTING);
		final BluetoothDevice linking = chosen;
		main.postDelayed(new Runnable() {
			@Override
			public void run() {
				connected(linking);
			}
		}, CONNECT_MILLIS);
	}

	private synchronized void connected(BluetoothDevice linking) {
		if (device != linking || getProfile(LINK) != BluetoothProfile.STATE_CONNECTING) {
			return;
		}
		List<Integer> connect = selector == null ? null : selector.getConnectProfiles();
		if (connect != null) {
			for (int profile : connect) {
				setProfile(profile, BluetoothProfile.STATE_CONNECTED);
			}
		}
		setProfile(LINK, BluetoothProfile.STATE_CONNECTED);
	}

	/** Drops the link; while HDMI is plugged and the link service runs, links again. */
	synchronized void disconnect() {
		if (getProfile(LINK) != BluetoothProfile.STATE_DISCONNECTED) {
			for (Integer profile : profiles.keySet().toArray(new Integer[0])) {
				if (profile != LINK) {
					setProfile(profile, BluetoothProfile.STATE_DISCONNECTED);
				}
			}
			setProfile(LINK, BluetoothProfile.STATE_DISCONNECTED);
		}
		device = null;
		if (hdmi == 1 && selector != null) {
			link();
		}
	}

	synchronized void release() {
		selector = null;
		disconnect();
		stateListeners.clear();
		context.sendBroadcast(new Intent(ACTION_STOPPED));
	}

	private enum Event { SERVICE_STARTED, LINK_STATE, CONNECTION_STATE, ACTION_UP, ERROR, PROFILE }

	private void fire(final Event event, final int arg1, final int arg2) {
		main.post(new Runnable() {
			@Override
			public void run() {
				List<LinkListener> all = new ArrayList<LinkListener>(linkListeners);
				all.addAll(stateListeners);
				for (LinkListener listener : all) {
					switch (event) {
					case SERVICE_STARTED: listener.onServiceStarted(); break;
					case LINK_STATE: listener.onLinkStateChanged(arg1); break;
					case CONNECTION_STATE: listener.onConnectionStateChanged(arg1); break;
					case ACTION_UP: listener.onActionUp(arg1); break;
					case ERROR: listener.onError(arg1); break;
					case PROFILE: listener.onBluetoothProfileStateChanged(arg1, arg2); break;
					}
				}
			}
		});
	}
}
