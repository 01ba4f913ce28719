/*
 * Binds NaviNotifyService in this process and checks that its manager relays each of the five
 * kinds of navigation event to a registered listener with the arguments intact, and stops once the
 * listener is unregistered. The round trip runs twice, once on the stubs directly and once through
 * the Proxy classes on both sides. A Recorder turns each callback into a line of text, so one list
 * comparison checks order, method and values.
 */
package com.draroren.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaviNotifyServiceTest {
    static class Recorder extends INaviNotifyListener.Stub {
        final List<String> calls = new ArrayList<>();
        public void onPointChanged(int a, int b) { calls.add("point " + a + " " + b); }
        public void onRouteChanged(int a, int b) { calls.add("route " + a + " " + b); }
        public void onGuideUpdated(int a, int b, int c, int d, int e) { calls.add("guide " + a + " " + b + " " + c + " " + d + " " + e); }
        public void onModeChanged(int m) { calls.add("mode " + m); }
        public void onMessageReceived(String s) { calls.add("message [" + s + "]"); }
    }

    /**
     * Each call builds a fresh service, so a listener registered in one test is never seen by
     * another.
     */
    private static IBinder bind(String action) {
        return Robolectric.buildService(NaviNotifyService.class).create().get().onBind(new Intent(action));
    }

    /** Registers, sends the five events, unregisters, sends one more: only the first five arrive. */
    private static List<String> roundTrip(INaviNotifyManager manager, INaviNotifyListener listener, Recorder recorder) throws RemoteException {
        manager.registerListener(listener);
        manager.onPointChanged(1, 2);
        manager.onRouteChanged(3, 4);
        manager.onGuideUpdated(5, 6, 7, 8, 9);
        manager.onModeChanged(10);
        manager.onMessageReceived("turn left");
        // The empty message has to arrive as [] in the record, not be dropped or turned into null.
        manager.onMessageReceived("");
        manager.unregisterListener(listener);
        // Sent after unregistering; EXPECTED has no mode 11, so any delivery of it fails the test.
        manager.onModeChanged(11);
        return recorder.calls;
    }

    private static final List<String> EXPECTED = Arrays.asList("point 1 2", "route 3 4", "guide 5 6 7 8 9",
            "mode 10", "message [turn left]", "message []");

    @Test
    public void managerPassesEachEventToRegisteredListenersOnly() throws RemoteException {
        Recorder recorder = new Recorder();
        // For a binder in this process, AIDL's asInterface returns the local stub, so these calls
        // are never parcelled.
        INaviNotifyManager manager = INaviNotifyManager.Stub.asInterface(bind("com.draroren.navi.INaviNotifyManager"));
        assertEquals(EXPECTED, roundTrip(manager, INaviNotifyListener.Stub.asInterface(recorder), recorder));
    }

    @Test
    public void callsFromAnotherProcessCrossBothBindersAsParcels() throws RemoteException {
        Recorder recorder = new Recorder();
        // Both the manager and the listener are wrapped in their Proxy classes, so calls go
        // through the binders as parcels in both directions.
        INaviNotifyManager manager = new NaviNotifyManagerProxy(bind("com.draroren.navi.INaviNotifyManager"));
        assertEquals(EXPECTED, roundTrip(manager, new NaviNotifyListenerProxy(recorder), recorder));
    }

    @Test
    public void otherActionGetsTheServiceBinder() {
        assertTrue(bind("other") instanceof NaviNotifyBinder);
    }
}
