package com.draroren.dalink;

/**
 * Stand-in for the phone-link SDK: the link events that LinkManager delivers to the screens,
 * on the main thread.
 */
public interface LinkListener {
	void onServiceStarted();

	/** HDMI link to the phone: 1 plugged, 0 unplugged. */
	void onLinkStateChanged(int state);

	/** Park state of the vehicle: 1 running, 0 parked. */
	void onConnectionStateChanged(int state);

	void onActionUp(int action);

	void onStatusChanged(int status);

	/** 0 no phone to link, 3 connection failed, 4 connection lost. */
	void onError(int code);

	/** Profile 10 is the link itself; the others are Bluetooth profiles of the linked phone. */
	void onBluetoothProfileStateChanged(int profile, int state);
}
