/*
 * Timer task that polls the foreground app and tells the device manager whether that app is
 * allowed and whether it is safe. allowedPackages holds only this app's package. safePackages adds
 * a fixed set of phone, contacts, settings and dialer packages, plus the navigation app chosen in
 * preferences, which NavigationPrefListener keeps current while it is registered. Each run first
 * sends the user back to SplashActivity when an unsafe app is in front while both service states
 * are 1. When the foreground package has changed, the run then updates the allowed and safe flags.
 * cancel unregisters the preference listener.
 */
package com.velmevex.tiida.dalink;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

class AppWatchTask extends TimerTask {
	/**
	 * Last foreground package seen; flags are reported only when the new foreground package
	 * differs from this one.
	 */
	private String currentPackage;
    private Set<String> allowedPackages = null;
    
    /**
     * Package-visible because NavigationPrefListener swaps the navigation entry in place.
     */
    Set<String> safePackages = null;
    String navigationPackage;
	final BluetoothChatService service;
    
    /**
     * Kept in a field so that cancel can unregister the same instance.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener 
    	= new NavigationPrefListener(this);
    
    public AppWatchTask(BluetoothChatService service, String packageName) {
    	super();
    	
    	this.service = service;
        currentPackage = packageName;
        
        allowedPackages = new HashSet<String>();
        allowedPackages.add(service.getPackageName());
        
        safePackages = new HashSet<String>();
        safePackages.add(service.getPackageName());
        safePackages.add("com.android.phone");
        safePackages.add("com.android.contacts");
        safePackages.add("com.android.settings");
        safePackages.add("com.google.android.dialer");
        safePackages.add("com.google.android.incallui");
        
        service.settings.registerOnSharedPreferenceChangeListener(prefsListener);
        // Falls back to CarActivity.sDefaultNavigation when no navigation app is stored.
        navigationPackage = service.settings.getString("key_navigation", CarActivity.sDefaultNavigation);
        safePackages.add(navigationPackage);
    }
    
	/**
	 * Calls setAppAllowed only on an exact, case-sensitive change of package, then records the new
	 * package.
	 */
	private void updateCurrentPackage(String packageName, boolean accepted) {
		if (!currentPackage.equals(packageName)) {
			service.deviceManager.setAppAllowed(accepted);
			currentPackage = packageName;
		}
	}
	
    @Override
    public boolean cancel() {
    	service.settings.unregisterOnSharedPreferenceChangeListener(prefsListener);
    	return super.cancel();
    }
    
	@Override
	public void run() {
        String runningPackageName = null;
        // Before Lollipop, the top task's activity gives the package. Later versions take the
        // first running process name, and the name stays null when that list is null or empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager.RunningTaskInfo taskInfo = service.activityManager.getRunningTasks(1).get(0);
            ComponentName topActivity = taskInfo.topActivity;
            runningPackageName = topActivity.getPackageName();
        } else {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = service.activityManager.getRunningAppProcesses(); 
            if (processInfoList != null) {
                if (processInfoList.size() > 0) {
                    runningPackageName = processInfoList.get(0).processName; 
                }
            }
        }
        
        // Return to the splash screen when an unknown app comes to the front while connected
        if (runningPackageName != null) {
            // This app and the safe packages never trigger the return. For example, a browser in
            // front while both states are 1 relaunches the splash screen on every tick until the
            // browser leaves the front.
            if (!runningPackageName.equalsIgnoreCase(service.getPackageName())) {
                if (!safePackages.contains(runningPackageName)) {
                    if ((service.connectionState == 1)
                             && (service.state == 1)) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setClass(service.context, SplashActivity.class);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK is needed because the activity is started from a service
                        // context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        service.context.getApplicationContext().startActivity(intent);
                    }
                }
            }
        }
        
        if (runningPackageName != null) {
            // The comparison ignores case, so a name that differs from currentPackage only in case
            // counts as unchanged.
            if (!runningPackageName.equalsIgnoreCase(currentPackage)) {
                if (!allowedPackages.contains(runningPackageName)) {
                    Log.d(BluetoothChatService.TAG, "Application out of control, packageName = " + runningPackageName);
                    updateCurrentPackage(runningPackageName, false);
                } else {
                    updateCurrentPackage(runningPackageName, true);
                }
                // The safe flag is sent on every change, independently of the allowed flag.
                if (!safePackages.contains(runningPackageName)) {
                    service.deviceManager.setAppSafe(false);
                } else {
                    service.deviceManager.setAppSafe(true);
                }
                // Also recorded here, so the next tick compares against this package even when
                // updateCurrentPackage skipped its update.
                currentPackage = runningPackageName;
            }
        }
	}
}
