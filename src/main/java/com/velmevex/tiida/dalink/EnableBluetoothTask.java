package com.velmevex.tiida.dalink;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

class EnableBluetoothTask implements Runnable {
	final CarActivity activity;
	
	EnableBluetoothTask(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
        // Records whether Bluetooth was already on before this task switches it on.
        CarActivity.sBluetoothWasOn = activity.bluetoothAdapter.isEnabled();
        if (!activity.bluetoothAdapter.isEnabled()) {
            activity.bluetoothAdapter.enable();
            try {
                // Ten seconds at most: the service is started either way and, with Bluetooth still
                // off, resumes the link itself once the adapter is on.
                for (int i = 0; i < 10 && BluetoothAdapter.STATE_ON != activity.bluetoothAdapter.getState(); i++) Thread.sleep(1000);
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        
		activity.appContext.startService(new Intent(activity.appContext, BluetoothChatService.class));
	}

}
