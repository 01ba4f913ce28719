/*
 * A started and bound background service that keeps a device link through the DeviceManager
 * singleton. onCreate turns Bluetooth on if it is off and registers a receiver for adapter state
 * changes. It then gathers system services and preferences, disables VehicleSettings, registers
 * the connection and state listeners and starts the manager. Later start requests go through
 * onStart, which resumes the manager only when state is 1. onDestroy tears down the notification,
 * the releasable, the receiver, the state listener, the manager and the timer, and
 * showNotification keeps a single ongoing notification under id 1.
 */
package com.velmevex.tiida.dalink;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.draroren.common.Releasable;
import com.draroren.dalink.ConnectionListener;
import com.draroren.dalink.DeviceManager;
import com.draroren.dalink.StateListener;
import com.draroren.dalink.VehicleSettings;

import java.util.Timer;

public class BluetoothChatService extends Service {
    static final String TAG = BluetoothChatService.class.getSimpleName();
    static String targetAddress = "4C:BC:42";
    Context context;
    private final int startMode = Service.START_STICKY;
    int connectionState = -1;
    /**
     * Starts at 0 and this class only reads it, so onStart does nothing until state is set to 1.
     */
    int state = 0;
    DeviceManager deviceManager = null;
    private VehicleSettings vehicleSettings = null;
    /**
     * Returned by onBind to each client; it is built around this service.
     */
    private final IBinder binder = new ServiceBinder(this);
    Timer timer = null;
    AppWatchTask task = null;
    Notification notification = null;
    private NotificationManager notificationManager = null;
    ActivityManager activityManager = null;
    private BluetoothAdapter bluetoothAdapter = null;
    SharedPreferences settings = null;
    Releasable releasable = null;
    private BluetoothOnReceiver bluetoothOnReceiver = null;
    private ConnectionListener connectionListener = new BluetoothDeviceSelector(this);
    private StateListener stateListener = new ProfileStateListener(
            this);

    /**
     * The notification object is built once and reused, and each call only replaces its text.
     * Posting it again under id 1 updates the entry already shown instead of adding another. This
     * needs context, which onCreate sets. After onDestroy clears notificationManager, a call still
     * updates the object but posts nothing.
     */
    final void showNotification(CharSequence text) {
        String title = getResources().getString(R.string.app_name);
        if (this.notification == null) {
            this.notification = new Notification();
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClass(this.context, SplashActivity.class);
            intent.addCategory("android.intent.category.LAUNCHER");
            // Tapping the notification opens SplashActivity as a launcher start, in a new task or
            // by resetting the existing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
            this.notification.contentIntent = pi;
            // FLAG_ONGOING_EVENT marks the notification as ongoing rather than one the user can
            // clear.
            this.notification.flags = Notification.FLAG_ONGOING_EVENT;
            this.notification.icon = R.drawable.ic_launcher;
            this.notification.when = 0;
        }
        this.notification.setLatestEventInfo(this.context, title, text,
                this.notification.contentIntent);
        if (this.notificationManager != null) {
            this.notificationManager.notify(1, this.notification);
        }
    }

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public void onCreate() {
        Log.e(TAG, "++ onCreate ++");
        super.onCreate();
        this.context = getApplicationContext();
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Creation does not wait for the adapter: once it reports on, bluetoothOnReceiver resumes
        // the link.
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
            // The receiver is created and registered only in this branch, which is why onDestroy
            // unregisters it only when it is non-null.
            bluetoothOnReceiver = new BluetoothOnReceiver(this);
            registerReceiver(bluetoothOnReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        this.settings = getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        this.vehicleSettings = new VehicleSettings(this);
        vehicleSettings.setEnabled(false);
        this.deviceManager = DeviceManager.getInstance(getApplicationContext());
        this.deviceManager.registerConnectionListener(this.connectionListener);
        this.deviceManager.registerStateListener(this.stateListener);
        deviceManager.start(0);
    }

    public void onDestroy() {
        Log.e(TAG, "++ onDestroy ++");
        super.onDestroy();
        stopForeground(false);
        // Cancels id 1, the id showNotification posts under. Setting the manager to null makes any
        // later showNotification skip posting.
        notificationManager.cancel(1);
        notificationManager = null;
        if (releasable != null) {
            releasable.release();
            releasable = null;
        }
        if (bluetoothOnReceiver != null) {
            unregisterReceiver(bluetoothOnReceiver);
        }
        deviceManager.unregisterStateListener(stateListener);
        deviceManager.release();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onStart(Intent intent, int startId) {
        // The manager is resumed only when it exists and state is 1.
        if ((deviceManager != null) && (state == 1))
            deviceManager.resume();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // START_REDELIVER_INTENT asks the system to restart the service after it is killed and
        // deliver the last intent again, which reaches onStart.
        return START_REDELIVER_INTENT;
    }
}
