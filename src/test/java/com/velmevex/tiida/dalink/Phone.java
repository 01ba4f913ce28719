/*
 * Sets up Bluetooth state and moves time for tests: bond() turns the shadowed default adapter on
 * and makes one named device its only bonded device, and idle() advances the paused main looper so
 * that posted tasks due within that span run.
 */
package com.velmevex.tiida.dalink;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import java.time.Duration;
import java.util.Collections;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Test setup: Bluetooth on with one bonded phone; running the main looper. */
final class Phone {
    static final String MAC = "4C:BC:42:00:00:01";

    static BluetoothDevice bond(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice phone = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(phone).setName("Phone");
        shadowOf(adapter).setBondedDevices(Collections.singleton(phone));
        return phone;
    }

    static void idle(long millis) {
        // With 0 this runs only the tasks already due and leaves the clock where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
