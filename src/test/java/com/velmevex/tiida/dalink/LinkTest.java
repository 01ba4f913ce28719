/*
 * Tests the phone link across LinkCore, CarActivity's dialogs, BluetoothChatService and the
 * HDMI_PLUGGED broadcast. Each test sets bonding, the HDMI flag or the park state on the shared
 * LinkCore, then builds the activity, the service or both, and calls Phone.idle before checking
 * dialogs, toasts, notifications, started or stopped services and the LINK profile state. Several
 * tests depend on call order: for example, a service created without HDMI links nothing until HDMI
 * is set and the service gets a start command.
 */
package com.velmevex.tiida.dalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import com.draroren.dalink.LinkCore;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** The phone link: the car screen's dialogs, the link service and the HDMI receiver. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    private Application app;
    /**
     * Fetched in setUp. Tests set HDMI, park and error state through it and read back the linked
     * device and the profile states.
     */
    private LinkCore core;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        core = LinkCore.get(app);
    }

    private ServiceController<BluetoothChatService> service() {
        // Builds and creates the service without delivering a start command. The restart test
        // sends one separately.
        return Robolectric.buildService(BluetoothChatService.class).create();
    }

    private static String notificationText(Notification n) {
        // Reads the notification's main text from its extras. A notification without EXTRA_TEXT
        // would throw here.
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void linkingShowsProgressThenSuccessAndTheInputDeviceHint() {
        Phone.bond(Phone.MAC);
        core.setHdmi(true);
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        service();
        Phone.idle(0);
        // The connecting dialog shows right after the service is created. After Phone.idle(1000)
        // it is gone and a success toast has been shown.
        assertTrue(car.connectingDialog.isShowing());
        Phone.idle(1000);
        assertFalse(car.connectingDialog.isShowing());
        assertEquals(app.getString(R.string.connection_success), ShadowToast.getTextOfLatestToast());
        Phone.idle(2000);
        assertFalse(car.inputDeviceDialog.isShowing());
        // The input-device dialog stays hidden until profile 4 reports disconnected.
        core.setProfile(4, BluetoothProfile.STATE_DISCONNECTED);
        Phone.idle(0);
        assertTrue(car.inputDeviceDialog.isShowing());
    }

    @Test
    public void failedAndLostShowTheirPromptsOnlyWhilePlugged() {
        core.setHdmi(true);
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        // While HDMI is plugged, error 3 shows connection_failed and error 4 shows connection_lost
        // in the same prompt dialog. With HDMI unplugged, the failure is only a toast.
        core.error(3);
        Phone.idle(0);
        assertTrue(car.connectionPromptDialog.isShowing());
        assertEquals(app.getString(R.string.connection_failed), shadowOf(car.connectionPromptDialog).getMessage().toString());
        core.error(4);
        Phone.idle(0);
        assertEquals(app.getString(R.string.connection_lost), shadowOf(car.connectionPromptDialog).getMessage().toString());
        car.connectionPromptDialog.dismiss();
        core.setHdmi(false);
        core.error(3);
        Phone.idle(0);
        assertFalse(car.connectionPromptDialog.isShowing());
        assertEquals(app.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reconnectFromTheFailedPromptLinksAgain() {
        Phone.bond(Phone.MAC);
        core.setHdmi(true);
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        service();
        Phone.idle(1000);
        core.error(3);
        Phone.idle(0);
        // The prompt's positive button links again: the connecting dialog returns, and afterwards
        // the LINK profile is connected.
        car.connectionPromptDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertTrue(car.connectingDialog.isShowing());
        Phone.idle(1000);
        assertFalse(car.connectingDialog.isShowing());
        assertEquals(BluetoothProfile.STATE_CONNECTED, core.getProfile(LinkCore.LINK));
    }

    @Test
    public void ofSeveralPhonesTheOneWithHandsFreeConnectedIsLinked() {
        BluetoothDevice first = Phone.bond(Phone.MAC);
        BluetoothDevice second = ShadowBluetoothDevice.newInstance("4C:BC:42:00:00:02");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Arrays.asList(first, second)));
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        // Two phones are bonded, but only the second is connected on the headset proxy, so the
        // service must pick that one as core.getDevice().
        shadowOf(headset).addDevice(second, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        core.setHdmi(true);
        service();
        assertEquals(second, core.getDevice());
    }

    @Test
    public void aPhoneOutsideTheTargetPrefixIsNotLinked() {
        Phone.bond("00:11:22:33:44:55");
        core.setHdmi(true);
        service();
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        Phone.idle(0);
        // With only an address outside the target prefix bonded, requesting a link shows the
        // Bluetooth dialog and leaves no device linked.
        car.requestLinkAction(null);
        Phone.idle(1000);
        assertTrue(car.bluetoothDialog.isShowing());
        assertNull(core.getDevice());
    }

    @Test
    public void bluetoothOffIsTurnedOnAndTheServiceStarted() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        Robolectric.setupActivity(CarActivity.class);
        Intent started = null;
        // The service is started away from the test thread, so the test polls up to 100 times at
        // 100 ms each, about 10 seconds in all, for the started-service intent.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(app).getNextStartedService();
        }
        assertTrue(adapter.isEnabled());
        assertEquals(BluetoothChatService.class.getName(), started.getComponent().getClassName());
    }

    /** Bluetooth that does not come on when asked. */
    @Implements(BluetoothAdapter.class)
    public static class RefusedBluetooth extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean enable() {
            return false;
        }
    }

    @Test(timeout = 60000)
    @Config(shadows = RefusedBluetooth.class)
    public void refusedBluetoothStillStartsTheServiceWhichLinksOnceBluetoothIsOn() throws Exception {
        Phone.bond(Phone.MAC); // the adapter stays off
        core.setHdmi(true);
        // EnableBluetoothTask runs on a daemon thread so that a hang cannot keep the JVM alive.
        // join waits at most 30 seconds, and the next assertion requires the thread to have
        // finished.
        Thread task = new Thread(new EnableBluetoothTask(Robolectric.buildActivity(CarActivity.class).create().get()));
        task.setDaemon(true);
        task.start();
        task.join(30000);
        assertFalse(task.isAlive());
        assertEquals(BluetoothChatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service();
        Phone.idle(0);
        assertNull(core.getDevice());
        // Setting STATE_ON and broadcasting ACTION_STATE_CHANGED makes the already-created service
        // start linking, seen as CONNECTING on LINK.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        Phone.idle(0);
        assertEquals(BluetoothProfile.STATE_CONNECTING, core.getProfile(LinkCore.LINK));
    }

    @Test
    public void serviceShowsThePhoneAndStopsCleanly() {
        Phone.bond(Phone.MAC);
        core.setHdmi(true);
        ServiceController<BluetoothChatService> controller = service();
        Phone.idle(1000);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 carries the connected text and is also the service's last foreground
        // notification. The service also starts SplashActivity.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("Connected to Phone", notificationText(shown));
        assertEquals(shown, shadowOf(controller.get()).getLastForegroundNotification());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Destroying the service removes notification 1, broadcasts LinkCore.ACTION_STOPPED and
        // clears the linked device.
        controller.destroy();
        assertNull(shadowOf(notifications).getNotification(1));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> LinkCore.ACTION_STOPPED.equals(i.getAction())));
        assertNull(core.getDevice());
    }

    @Test
    public void anUnsafeAppInFrontBringsTheSplashBack() {
        Phone.bond(Phone.MAC);
        core.setHdmi(true);
        core.setPark(1);
        BluetoothChatService service = service().get();
        Phone.idle(1000);
        // The timer is cancelled so that the service's task runs only when the test calls run(),
        // each time against a process list the test has chosen.
        service.timer.cancel();
        shadowOf(app).clearNextStartedActivities();
        ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo();
        game.processName = "com.example.game";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(game));
        // With park 1 and a foreground process named com.example.game, the task brings
        // SplashActivity back and the core reports the app as neither safe nor allowed. With
        // com.android.phone it starts nothing and the app counts as safe.
        service.task.run();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(core.isAppSafe());
        assertFalse(core.isAppAllowed());

        game.processName = "com.android.phone";
        shadowOf(app).clearNextStartedActivities();
        service.task.run();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(core.isAppSafe());
    }

    @Test
    public void actionUpBringsTheCarScreenToTheFront() {
        Phone.bond(Phone.MAC);
        service();
        Phone.idle(0);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The top task belongs to another app, and actionUp then starts CarActivity.
        core.actionUp();
        Phone.idle(0);
        assertEquals(CarActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restartingTheServiceResumesTheLink() {
        Phone.bond(Phone.MAC);
        ServiceController<BluetoothChatService> controller = service();
        Phone.idle(0);
        assertNull(core.getDevice());
        core.setHdmi(true);
        Phone.idle(0);
        // After HDMI is set, a start command resumes the link, which creating the service without
        // HDMI did not do.
        controller.startCommand(0, 1);
        assertEquals(BluetoothProfile.STATE_CONNECTING, core.getProfile(LinkCore.LINK));
    }

    private void hdmi(boolean plugged) {
        // Sends the HDMI_PLUGGED broadcast with a boolean state extra, then runs the work that the
        // receiver queued.
        app.sendBroadcast(new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", plugged));
        Phone.idle(0);
    }

    @Test
    public void hdmiPlugStartsTheServiceAndUnplugStopsIt() {
        // Rotation is on before the plug. Plugging sets ACCELEROMETER_ROTATION to 0, records HDMI
        // as 1 and starts the service. Unplugging records 0 and stops the service.
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        hdmi(true);
        assertEquals(1, core.getHdmi());
        assertEquals(BluetoothChatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1));
        hdmi(false);
        assertEquals(0, core.getHdmi());
        assertEquals(BluetoothChatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void hdmiPlugRespectsBackgroundLaunchAndUnplugKeepsARunningCarScreen() {
        // With key_background_launch false and key_is_started true, plugging starts no service and
        // unplugging stops none.
        app.getSharedPreferences("SETTINGS", 0).edit()
                .putBoolean("key_background_launch", false).putBoolean("key_is_started", true).commit();
        hdmi(true);
        assertNull(shadowOf(app).getNextStartedService());
        hdmi(false);
        assertNull(shadowOf(app).getNextStoppedService());
    }
}
