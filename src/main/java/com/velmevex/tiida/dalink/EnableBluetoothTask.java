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
        CarActivity.sIsStarted = activity.bluetoothAdapter.isEnabled();
        if (!activity.bluetoothAdapter.isEnabled()) {
            activity.bluetoothAdapter.enable();
            try {
                while( BluetoothAdapter.STATE_ON != activity.bluetoothAdapter.getState() ) Thread.sleep(1000);
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        
		activity.appContext.startService(new Intent(activity.appContext, BluetoothChatService.class));
	}

}
