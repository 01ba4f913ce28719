/*
 * Checks that AutoControlListenerProxy passes both listener calls to the stub it wraps, in order
 * and with their int values unchanged, a negative one included.
 */
package com.draroren.autoctrl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoControlListenerTest {
    @Test
    public void proxyCallsReachTheStubWithTheirValues() throws Exception {
        final List<String> calls = new ArrayList<>();
        // The stub records each call as text, so a single list comparison checks order, method and
        // argument together.
        IAutoControlListener.Stub stub = new IAutoControlListener.Stub() {
            public void onControlStatus(int status) { calls.add("status " + status); }
            public void onControlValue(int value) { calls.add("value " + value); }
        };
        IAutoControlListener proxy = new AutoControlListenerProxy(stub);
        proxy.onControlStatus(3);
        proxy.onControlValue(-7);
        assertEquals(Arrays.asList("status 3", "value -7"), calls);
    }
}
