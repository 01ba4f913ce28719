/*
 * Drives the dialer keypad of the contacts screen. Key clicks append to the number field, and the
 * erase key removes one character on a click and everything on a long click. The dial key starts
 * an ACTION_CALL and then clears the field. The tests also check that an empty field starts
 * nothing, and that a newly built screen still shows the number typed before the first screen was
 * destroyed.
 */
package com.velmevex.tiida.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialerFragmentTest {

    private static String number(ContactsScreen screen) {
        return ((TextView) screen.activity.findViewById(ViewIds.text)).getText().toString();
    }

    @Test
    public void keysBuildTheNumberAndDialSendsTheCallThenClears() {
        ContactsScreen screen = new ContactsScreen();
        // In this order the keys type 1 to 9, then 0, *, and #.
        int[] keys = {ViewIds.key1, ViewIds.key2, ViewIds.key3, ViewIds.key4, ViewIds.key5, ViewIds.key6,
                ViewIds.key7, ViewIds.key8, ViewIds.key9, ViewIds.key0, ViewIds.keys, ViewIds.keyp};
        for (int key : keys) {
            screen.click(key);
        }
        assertEquals("1234567890*#", number(screen));
        screen.click(ViewIds.keye);
        assertEquals("1234567890*", number(screen));
        screen.activity.findViewById(ViewIds.keye).performLongClick();
        assertEquals("", number(screen));
        // A long click on 0 enters +, so the next two keys make +4#.
        screen.activity.findViewById(ViewIds.key0).performLongClick();
        screen.click(ViewIds.key4);
        screen.click(ViewIds.keyp);
        assertEquals("+4#", number(screen));

        screen.click(ViewIds.keyd);
        Intent call = screen.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The whole number is dialled: "#" is no URI fragment.
        assertEquals("+4#", call.getData().getSchemeSpecificPart());
        assertEquals("", number(screen));
    }

    @Test
    public void anEmptyNumberDialsNothing() {
        ContactsScreen screen = new ContactsScreen();
        screen.click(ViewIds.keyd);
        assertNull(screen.nextStarted());
    }

    @Test
    public void theNumberSurvivesLeavingAndReopening() {
        ContactsScreen screen = new ContactsScreen();
        screen.click(ViewIds.key4);
        screen.click(ViewIds.key2);
        // The first activity ends its whole lifecycle before a second screen is built, so the
        // number must come from state that outlives the activity, not from the old views.
        screen.controller.pause().stop().destroy();
        assertEquals("42", number(new ContactsScreen()));
    }
}
