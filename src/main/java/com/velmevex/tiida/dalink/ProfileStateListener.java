/*
 * Service-side callback that keeps BluetoothChatService's link fields current and drives the
 * connected session. When profile 10 connects, it starts an AppWatchTask on a new Timer, moves the
 * service to the foreground with a notification naming the device, and opens SplashActivity. When
 * profile 10 disconnects, it leaves the foreground and cancels both the task and the timer;
 * connecting only updates the notification. onActionUp brings CarActivity to the front.
 */
package com.velmevex.tiida.dalink;

import android.app.ActivityManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.draroren.common.Releasable;
import com.draroren.dalink.DaLinkServerCallback;

import java.util.Timer;

class ProfileStateListener implements DaLinkServerCallback {
	final BluetoothChatService service;
	
	ProfileStateListener(BluetoothChatService service) {
		this.service = service;
	}
	    
    @Override
	public void onServiceStarted() {
        service.releasable = new Releasable(service.context);            
        service.releasable.release();
	}

	@Override
	public void onLinkStateChanged(int state) {            
        // AppWatchTask redirects to the splash screen only while this value and connectionState
        // are both 1.
        service.state = state;
	}

	@Override
	public void onConnectionStateChanged(int subState) {
		service.connectionState = subState;
	}
	
	@Override
	public void onActionUp(int action) {
        // Checks both the package and the class of the top activity, so another activity of this
        // app on top still triggers the launch.
        ActivityManager.RunningTaskInfo foregroundTaskInfo = service.activityManager.getRunningTasks(1).get(0);
        ComponentName topActivity = foregroundTaskInfo.topActivity;
        String packageName = topActivity.getPackageName();
        String className = topActivity.getClassName();
        
        // Bring the car activity to the front unless it is already on top
        if (!packageName.equals(service.getPackageName())
                || !className.equals(CarActivity.class.getName())) {
            Intent intent = new Intent();
            intent.setClass(service.context, CarActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.context.getApplicationContext().startActivity(intent);                
        }
	}

	@Override
	public void onStatusChanged(int status) {
	}

	@Override
	public void onError(int code) {
	}
	
	@Override
	public void onBluetoothProfileStateChanged(int profile, int state) {
        Log.d(BluetoothChatService.TAG, "onBluetoothProfileStateChanged profile = " + profile + ", state =" + state);
        if (profile == 10) {
            if (state == BluetoothProfile.STATE_CONNECTED) {
                // Task and timer are kept on the service so the disconnect branch can cancel them.
                // The task starts with this app as its current package, and the arguments 0 and
                // 200 mean a first run at once, then one every 200 ms.
                service.task = new AppWatchTask(service, service.getPackageName());
                service.timer = new Timer();
                service.timer.schedule(service.task, 0, 200);
                
                service.showNotification(service.context.getResources().getString(R.string.title_connected_to) + service.deviceManager.getConnectedDevice().getName() );
                service.startForeground(1, service.notification);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setClass(service.context, SplashActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); 
                        
                service.context.getApplicationContext().startActivity(intent);
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                // Passing false keeps the notification, which is then updated with the
                // not-connected text.
                service.stopForeground(false);
                
                // Remove the task
                if (service.task != null) {
                    // AppWatchTask.cancel also unregisters its preference listener. The timer is
                    // cancelled separately, and both fields are cleared so a later connect starts
                    // fresh.
                    service.task.cancel();
                    service.task = null;
                }
                if (service.timer != null) {
                    service.timer.cancel();
                    service.timer = null;
                }
                        
                service.showNotification(service.context.getResources().getString(R.string.title_not_connected));
            } else if (state == BluetoothProfile.STATE_CONNECTING) {
                service.showNotification(service.context.getResources().getString(R.string.title_connecting));
            }
        }	
	}
}
