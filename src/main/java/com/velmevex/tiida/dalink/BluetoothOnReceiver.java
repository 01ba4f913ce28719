package com.velmevex.tiida.dalink;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by BluetoothChatService while it was created with Bluetooth off: once the adapter
 * reports on, the link resumes as it does on a start request.
 */
class BluetoothOnReceiver extends BroadcastReceiver {
    final BluetoothChatService service;

    BluetoothOnReceiver(BluetoothChatService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
            service.onStart(intent, 0);
        }
    }
}
