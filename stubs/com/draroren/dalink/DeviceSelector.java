package com.draroren.dalink;

import android.bluetooth.BluetoothDevice;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the phone-link SDK: chooses the phone to link among the bonded devices.
 */
public interface DeviceSelector extends ConnectionListener {
	BluetoothDevice selectDevice(Collection<BluetoothDevice> devices);

	boolean isTargetDevice(BluetoothDevice device);

	/** Profiles connected along with the link. */
	List<Integer> getConnectProfiles();

	List<Integer> getSecondaryProfiles();

	List<Integer> getExtraProfiles();

	List<Integer> getMonitoredProfiles();
}
