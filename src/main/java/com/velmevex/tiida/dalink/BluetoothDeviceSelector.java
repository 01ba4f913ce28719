/*
 * Chooses which Bluetooth device to link with and declares which profiles to connect and watch. A
 * device qualifies only when its address starts with BluetoothChatService.targetAddress.
 * selectDevice returns the single qualifying device, or, among several, the single one whose
 * headset profile is connected, and null in every other case. The headset profile and profile 4
 * are connected, only profile 4 is monitored, and no secondary or extra profiles are given.
 */
package com.velmevex.tiida.dalink;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class BluetoothDeviceSelector implements com.draroren.dalink.DeviceSelector {
	final BluetoothChatService service;
	
	BluetoothDeviceSelector(BluetoothChatService service) {
		this.service = service;
	}
	
	@Override
	public BluetoothDevice selectDevice(Collection<BluetoothDevice> devices) {
        List<BluetoothDevice> acceptedDevices = new ArrayList<BluetoothDevice>();
        
        if (devices != null) {                
            for(BluetoothDevice device : devices) {
                // Prefix match on the address string, so several devices sharing the prefix can
                // all qualify.
                if (device.getAddress().startsWith(BluetoothChatService.targetAddress)) {
                    acceptedDevices.add(device);
                }
            }

            // If only one device is available
            int size = acceptedDevices.size();
            // For example, three candidates with one connected headset yield that device; two
            // connected headsets, or none, yield null.
            if (size == 1) {
                return acceptedDevices.get(0);
            } else if (size > 1) {
                // Several candidates: pick the only one with a connected headset profile
                List<BluetoothDevice> connectionReadyDevices = new ArrayList<BluetoothDevice>();            
                for (int i = 0; i < acceptedDevices.size(); i++) {
                    BluetoothDevice device = acceptedDevices.get(i);

                    // Each candidate's headset state comes from the service's device manager.
                    if (service.deviceManager.getDeviceProfileState(BluetoothProfile.HEADSET, device) == BluetoothProfile.STATE_CONNECTED) {
                    	connectionReadyDevices.add(device);
                    }
                }
                
                if (connectionReadyDevices.size() == 1) {
                	return connectionReadyDevices.get(0);
                } else {
                	return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
	}

	@Override
	public boolean isTargetDevice(BluetoothDevice device) {		
        // Same prefix rule as selectDevice, with null treated as not a target.
        return device != null && device.getAddress().startsWith(BluetoothChatService.targetAddress);
	}

	@Override
	public List<Integer> getConnectProfiles() {
		List<Integer> profiles = new ArrayList<Integer>();
		profiles.add(BluetoothProfile.HEADSET);
		// Profile 4 is given by its raw number next to the named headset constant.
		profiles.add(4);			
		return profiles;
	}

	@Override
	public List<Integer> getSecondaryProfiles() {
		return null;
	}

	@Override
	public List<Integer> getExtraProfiles() {
		return null;
	}

	@Override
	public List<Integer> getMonitoredProfiles() {
		List<Integer> profiles = new ArrayList<Integer>();
		profiles.add(4);
		return profiles;
	}

}
