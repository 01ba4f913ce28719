/*
 * Drives ActivityContacts through the ContactsScreen helper and checks the mode number each tab
 * and back press leads to, the words the tab bar shows in each mode, that home starts CarActivity
 * with clear-top, and that the link-stopped broadcast finishes the screen.
 */
package com.velmevex.tiida.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityContactsTest {

    /**
     * Sends only the key-down to onKeyDown, then idles so that posted work finishes before the
     * asserts.
     */
    private static void back(ContactsScreen screen) {
        screen.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ContactsScreen.idle();
    }

    @Test
    public void backGoesWhereEachModeSays() {
        ContactsScreen screen = new ContactsScreen();
        ActivityContacts activity = screen.activity;
        screen.open(ViewIds.button5, activity.contactListFragment.getListView(), 11);
        screen.click(ViewIds.button2);
        assertEquals(3, activity.mode);
        back(screen);
        assertEquals(2, activity.mode);
        assertFalse(activity.contactListFragment.isHidden());
        assertTrue(activity.keyboardFragment.isHidden());
        screen.click(ViewIds.button_back);
        assertEquals(1, activity.mode);
        assertTrue(activity.contactListFragment.isHidden());

        screen.open(ViewIds.button3, activity.callRecordFragment.getListView(), 7);
        screen.open(ViewIds.button5, activity.callRecordFragment.getListView(), 3);
        // Contacts opened from the call log (mode 7) is mode 8, kept apart from the mode 2 that is
        // reached from the main screen.
        assertEquals(8, activity.mode);
        // A held key (repeat count above 0) steps back no further.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        assertEquals(8, activity.mode);
        back(screen);
        // A single back press from 8 goes straight to 1, skipping 7.
        assertEquals(1, activity.mode);
        assertTrue(activity.callRecordFragment.isHidden());
        assertFalse(activity.isFinishing());
        back(screen);
        // Back pressed on the main screen, mode 1, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** The words the tab bar shows, left to right; blank and hidden slots show none. */
    private static String tabWords(ContactsScreen screen) {
        ViewGroup bar = screen.activity.findViewById(ViewIds.tab_layout);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each slot's second child is its word; isShown is false once the slot or any parent
            // is hidden, so hidden slots drop out.
            View word = ((ViewGroup) bar.getChildAt(i)).getChildAt(1);
            if (word.isShown()) {
                words.append(((TextView) word).getText()).append(' ');
            }
        }
        return words.toString().trim();
    }

    @Test
    public void eachTabButtonShowsTheWordOfItsIcon() {
        ContactsScreen screen = new ContactsScreen();
        ActivityContacts activity = screen.activity;
        assertEquals("Home Calls Contacts Back", tabWords(screen));
        screen.open(ViewIds.button5, activity.contactListFragment.getListView(), 11);
        assertEquals("Home Search Calls Call Keypad Back", tabWords(screen));
        screen.open(ViewIds.button3, activity.callRecordFragment.getListView(), 7);
        assertEquals("Home Incoming Outgoing Call Missed Contacts Back", tabWords(screen));
        // From the call log the contact tab's slot hides with its button, word and all.
        screen.open(ViewIds.button6, activity.contactListFragment.getListView(), 11);
        // The check is on the slot, which is the button's parent, so the word beside the button is
        // hidden as well.
        assertEquals(View.GONE, ((View) activity.findViewById(ViewIds.button6).getParent()).getVisibility());
        assertEquals("Home Search Calls Call Keypad Back", tabWords(screen));
        back(screen);
        // Back from this contact list returns to the main screen's words, not to the call log's.
        assertEquals("Home Calls Contacts Back", tabWords(screen));
    }

    @Test
    public void homeStartsTheLauncher() {
        ContactsScreen screen = new ContactsScreen();
        screen.click(ViewIds.button_home);
        Intent home = screen.nextStarted();
        assertEquals("com.velmevex.tiida.dalink.CarActivity", home.getComponent().getClassName());
        // The mask checks that clear-top is set without requiring the other flags to be absent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void theLinkStoppedBroadcastClosesTheScreen() {
        ContactsScreen screen = new ContactsScreen();
        screen.activity.sendBroadcast(new Intent("com.draroren.dalink.action.STOPPED"));
        // Idling lets the queued broadcast reach its receiver before the check.
        ContactsScreen.idle();
        assertTrue(screen.activity.isFinishing());
    }
}
