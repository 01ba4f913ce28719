/*
 * Checks the call-record list of the contacts screen. Each test builds a fresh ContactsScreen and
 * switches tabs with open, which clicks a button and waits until the list adapter holds a new
 * cursor with the expected row count. The rows are then read back as strings made of the type
 * icon's resource entry name, the contact name and the number, so one comparison checks filtering,
 * ordering and icon state together. The tests cover per-tab lists in newest-first order, calling a
 * selected record, and a call-log insert that appears while the screen stays open.
 */
package com.velmevex.tiida.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallRecordFragmentTest {

    /** Each row as "icon name number", the icon by its placeholder's name. */
    private static List<String> rows(ContactsScreen screen, ListView list) {
        List<String> rows = new ArrayList<>();
        for (View row : ContactsScreen.rows(list)) {
            // The icon is identified by the drawable resource the Robolectric shadow says it was
            // created from, not by comparing bitmaps.
            int icon = shadowOf(((ImageView) row.findViewById(ViewIds.type_icon)).getDrawable()).getCreatedFromResId();
            // Removing the shared prefix leaves only the type and its state, so an entry named
            // ic_record_list_item_in_pressed becomes in_pressed.
            rows.add(screen.activity.getResources().getResourceEntryName(icon).replace("ic_record_list_item_", "")
                    + " " + ContactsScreen.text(row, ViewIds.call_name) + " " + ContactsScreen.text(row, ViewIds.call_number));
        }
        return rows;
    }

    private static int tabIcon(ContactsScreen screen, int button) {
        return shadowOf(((ImageButton) screen.activity.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTabListsItsCallsNewestFirst() {
        ContactsScreen screen = new ContactsScreen();
        ListView list = screen.activity.callRecordFragment.getListView();
        // button3 first yields all seven records of mixed types. The later open of button3 yields
        // only the two outgoing rows, so each expected count depends on the order in which the
        // tabs are clicked.
        screen.open(ViewIds.button3, list, 7);
        // A number with no saved name shows the number in the name column as well, as 5550999
        // does.
        assertEquals(List.of("miss_normal Zoe Adams 5550108", "out_normal Grace Lee 5550105",
                "in_normal Kevin Hart 5550106", "miss_normal 5550999 5550999", "out_normal Bob Stone 5550102",
                "miss_normal Paul Young 5550107", "in_normal Alice Brown 5550101"), rows(screen, list));
        // The expected first-row date is the newest timestamp, 1700500000000, in the pattern with
        // two spaces before the time and English AM/PM. It is formatted in the test JVM's default
        // time zone.
        String date = new SimpleDateFormat("dd/MM/yy  hh:mm a", Locale.ENGLISH).format(new Date(1700500000000L));
        assertEquals(date, ContactsScreen.text(list.getAdapter().getView(0, null, list), ViewIds.call_date));

        // The button2 list keeps only the two incoming rows, still newest first.
        screen.open(ViewIds.button2, list, 2);
        assertEquals(List.of("in_normal Kevin Hart 5550106", "in_normal Alice Brown 5550101"), rows(screen, list));
        // The active tab shows its pressed drawable. After the switch to button3, the next checks
        // show button2 back on its normal drawable.
        assertEquals(DrawableIds.ic_tab_record_in_pressed, tabIcon(screen, ViewIds.button2));
        screen.open(ViewIds.button3, list, 2);
        assertEquals(List.of("out_normal Grace Lee 5550105", "out_normal Bob Stone 5550102"), rows(screen, list));
        assertEquals(DrawableIds.ic_tab_record_in_normal, tabIcon(screen, ViewIds.button2));
        assertEquals(DrawableIds.ic_tab_record_out_pressed, tabIcon(screen, ViewIds.button3));
        // Every type but incoming and outgoing (here 3 missed and 5 rejected) is a missed call.
        screen.open(ViewIds.button5, list, 3);
        assertEquals(List.of("miss_normal Zoe Adams 5550108", "miss_normal 5550999 5550999",
                "miss_normal Paul Young 5550107"), rows(screen, list));
    }

    @Test
    public void aSelectedRecordIsCalled() {
        ContactsScreen screen = new ContactsScreen();
        ListView list = screen.activity.callRecordFragment.getListView();
        screen.open(ViewIds.button3, list, 7);
        // Tapping position 2 selects that row, and the adapter then draws it with the pressed icon
        // variant.
        ContactsScreen.tap(list, 2);
        assertEquals("in_pressed Kevin Hart 5550106", rows(screen, list).get(2));
        // button4 acts on the selection. It starts an ACTION_CALL whose data is a tel: URI built
        // from the selected row's number.
        screen.click(ViewIds.button4);
        Intent call = screen.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550106", call.getDataString());
    }

    @Test
    public void aNewCallShowsWithoutLeavingTheScreen() {
        ContactsScreen screen = new ContactsScreen();
        ListView list = screen.activity.callRecordFragment.getListView();
        screen.open(ViewIds.button3, list, 7);
        screen.open(ViewIds.button2, list, 2);
        // The record goes straight into the call log provider with type 1, the incoming type, and
        // a date later than every existing row, so it must appear first in the incoming tab.
        ContentValues call = new ContentValues();
        call.put("name", "New Caller");
        call.put("number", "5550200");
        call.put("type", 1);
        call.put("date", 1800000000000L);
        screen.activity.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        // No tab is clicked, so the list has to refresh by itself. waitFor polls the main looper
        // every 10 ms until the adapter reaches three rows, and fails after five seconds.
        ContactsScreen.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("in_normal New Caller 5550200", rows(screen, list).get(0));
    }
}
