package com.draroren.dalink;

/**
 * Stand-in for the phone-link SDK: the link events that DeviceManager delivers to the link
 * service, on the main thread (the same events as {@link LinkListener}).
 */
public interface StateListener {
	void onServiceStarted();

	void onLinkStateChanged(int state);

	void onConnectionStateChanged(int state);

	void onActionUp(int action);

	void onStatusChanged(int status);

	void onError(int code);

	void onBluetoothProfileStateChanged(int profile, int state);
}
