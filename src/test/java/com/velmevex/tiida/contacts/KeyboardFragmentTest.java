/*
 * Tests the on-screen letter keyboard that filters the contact list. The keyboard helper opens the
 * full list, then button2 puts the activity in mode 3 with the keyboard fragment shown. Confirm
 * runs the search and moves to mode 4, showing the filtered list and the title. button_back
 * returns to mode 3 with the typed text kept. Keys are looked up inside the keyboard fragment's
 * view, and type idles the main looper once after all of its clicks.
 */
package com.velmevex.tiida.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFragmentTest {

    private static View key(ContactsScreen screen, int id) {
        // Scoping the lookup to the keyboard fragment's view means an id such as text resolves to
        // the keyboard's own field rather than to a view elsewhere on the screen.
        return screen.activity.keyboardFragment.getView().findViewById(id);
    }

    private static void type(ContactsScreen screen, int... ids) {
        for (int id : ids) {
            key(screen, id).performClick();
        }
        ContactsScreen.idle();
    }

    private static String input(ContactsScreen screen) {
        return ((TextView) key(screen, ViewIds.text)).getText().toString();
    }

    /** Opens the keyboard from the contact list. */
    private static ContactsScreen keyboard() {
        ContactsScreen screen = new ContactsScreen();
        screen.open(ViewIds.button5, screen.activity.contactListFragment.getListView(), 11);
        screen.click(ViewIds.button2);
        // Mode 3 is the keyboard state every test here starts from. Mode 4, asserted later, is the
        // filtered-list state.
        assertEquals(3, screen.activity.mode);
        assertFalse(screen.activity.keyboardFragment.isHidden());
        return screen;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (View row : ContactsScreen.rows(list)) {
            names.add(ContactsScreen.text(row, ViewIds.item_people_name));
        }
        return names;
    }

    @Test
    public void typedTextFiltersTheListAndBackReturnsToTheKeyboardWithTheTextKept() {
        ContactsScreen screen = keyboard();
        ListView list = screen.activity.contactListFragment.getListView();
        // The field reads Br: the first letter comes out upper case and the letter typed after
        // upleft comes out lower case.
        type(screen, ViewIds.b, ViewIds.upleft, ViewIds.r);
        assertEquals("Br", input(screen));
        type(screen, ViewIds.confirm);
        ContactsScreen.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(4, screen.activity.mode);
        // One of the two names matches Br only at its second word, so matching is not limited to
        // the start of the whole name.
        assertEquals(List.of("Alice Brown", "Brian Cole"), names(list));
        assertEquals(View.VISIBLE, screen.activity.findViewById(ViewIds.title).getVisibility());

        screen.click(ViewIds.button_back);
        assertEquals(3, screen.activity.mode);
        assertFalse(screen.activity.keyboardFragment.isHidden());
        assertEquals("Br", input(screen));
    }

    @Test
    public void aChineseNameMatchesItsPinyinInitialsAndFullPinyin() {
        ContactsScreen screen = keyboard();
        ListView list = screen.activity.contactListFragment.getListView();
        // z and w are the pinyin initials of the CJK name, and this input alone must find it.
        type(screen, ViewIds.z, ViewIds.w);
        screen.open(ViewIds.confirm, list, 1);
        assertEquals(List.of("张伟"), names(list));

        screen.click(ViewIds.button_back);
        type(screen, ViewIds.erase, ViewIds.h, ViewIds.a, ViewIds.n, ViewIds.g, ViewIds.w);
        // After back the field still holds zw. erase leaves z, and the next keys make zhangw, the
        // full pinyin of the first character plus the initial of the second. open is needed here
        // because the list already holds one row, so waiting for a count of one alone would pass
        // on the old cursor.
        screen.open(ViewIds.confirm, list, 1);
        assertEquals(List.of("张伟"), names(list));
    }

    @Test
    public void bothNumberKeysSwitchToSymbolsAndBackToTheCaseInUse() {
        ContactsScreen screen = keyboard();
        Button q = (Button) key(screen, ViewIds.q);
        // After upright and then numright, the q key is labelled 1 and numleft offers ABC to go
        // back to letters.
        type(screen, ViewIds.upright, ViewIds.numright);
        assertEquals("1", q.getText().toString());
        assertEquals("ABC", ((Button) key(screen, ViewIds.numleft)).getText().toString());
        // In symbol mode q types 1. numleft returns to letters in the case in use, here lower, so
        // the next q types q, and the symbol keys add _ - space . , @.
        type(screen, ViewIds.q, ViewIds.numleft, ViewIds.q, ViewIds.underline, ViewIds.sub, ViewIds.space,
                ViewIds.dot, ViewIds.comma, ViewIds.mail);
        assertEquals("1q_- .,@", input(screen));
        key(screen, ViewIds.erase).performClick();
        assertEquals("1q_- .,", input(screen));
        // A long click on erase clears the whole field.
        key(screen, ViewIds.erase).performLongClick();
        assertEquals("", input(screen));
    }

    @Test
    public void digitsMatchNumbersAndNoMatchHidesTheIndexBar() {
        ContactsScreen screen = keyboard();
        ListView list = screen.activity.contactListFragment.getListView();
        // In symbol mode these letter keys type digits, and the resulting string matches exactly
        // one contact by phone number.
        type(screen, ViewIds.numright, ViewIds.p, ViewIds.q, ViewIds.p, ViewIds.e, ViewIds.confirm);
        ContactsScreen.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("Carol King"), names(list));
        assertTrue(screen.activity.contactListFragment.indexBar.isShown());

        screen.click(ViewIds.button_back);
        // Appending q makes the input match no contact, so the list empties, the index bar is gone
        // and the empty view shows.
        type(screen, ViewIds.q, ViewIds.confirm);
        ContactsScreen.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.GONE, screen.activity.contactListFragment.indexBar.getVisibility());
        assertTrue(screen.activity.findViewById(ViewIds.list_empty_view).isShown());
    }
}
