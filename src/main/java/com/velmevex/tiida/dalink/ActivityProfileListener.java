/*
 * Relays link callbacks into the shared fields of a CarActivity and turns error and profile events
 * into dialogs or toasts. A link-state change is stored in hdmiState and triggers a redraw with
 * the activity's current state. A connection sub-state is stored in parkState, and profile 10
 * changes replace the activity's state. Whether an error becomes a dialog or a short toast depends
 * on whether hdmiState is 1 when the error arrives.
 */
package com.velmevex.tiida.dalink;

import android.bluetooth.BluetoothProfile;
import android.util.Log;
import android.widget.Toast;

import com.draroren.dalink.DaLinkServerCallback;

class ActivityProfileListener implements DaLinkServerCallback {
	final CarActivity activity;
	
	ActivityProfileListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLinkStateChanged(int state) {
		activity.hdmiState = state;
		// Re-applies the unchanged state so the UI is refreshed with the new hdmiState.
		activity.updateState(activity.state);
	}

	@Override
	public void onConnectionStateChanged(int subState) {
		activity.parkState = subState;
	}

	@Override
	public void onActionUp(int action) {
	}

	@Override
	public void onError(int errCode) {
        Log.d(CarActivity.TAG, "onError errCode = " + errCode);
        // With hdmiState 1, codes 0, 3 and 4 open dialogs, and code 0 also marks the activity
        // disconnected; otherwise codes 3 and 4 only toast and code 0 does nothing.
        if (activity.hdmiState == 1) {
            if (errCode == 0) {
                activity.updateState(BluetoothProfile.STATE_DISCONNECTED);
                activity.bluetoothDialog.show();
            } else if (errCode == 3) {
                activity.connectionPromptDialog.setMessage(activity.getResources().getString(R.string.connection_failed));
                activity.connectionPromptDialog.show();
            } else if (errCode == 4) {
                activity.connectionPromptDialog.setMessage(activity.getResources().getString(R.string.connection_lost));
                activity.connectionPromptDialog.show();
            }
        } else {
            if (errCode != 0) {
                if (errCode == 3) {
                    Toast.makeText(activity.appContext, R.string.connection_failed, Toast.LENGTH_SHORT).show();
                } else if (errCode == 4) {
                    Toast.makeText(activity.appContext, R.string.connection_lost, Toast.LENGTH_SHORT).show();
                }
            }
        }
	}

	@Override
	public void onBluetoothProfileStateChanged(int btType, int state) {
        Log.d(CarActivity.TAG, "onBluetoothProfileStateChanged profile = " + btType + ", state =" + state);
        if (btType == 10) {
            activity.updateState(state);
        } else if (btType == 4) {
            // For profile 4, a disconnect opens the input-device dialog only while the activity's
            // state is connected; any other state closes that dialog.
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                if (activity.state == BluetoothProfile.STATE_CONNECTED) {
                    // Skips the dialog when it has not been created yet or is already visible.
                    if (activity.inputDeviceDialog != null && !activity.inputDeviceDialog.isShowing()) {
                    	activity.inputDeviceDialog.show();
                    }
                }
            } else {
                activity.inputDeviceDialog.dismiss();
            }
        }
	}
	
	@Override
	public void onStatusChanged(int status) {
	}

	@Override
	public void onServiceStarted() {
	}

}
