package com.velmevex.tiida.contacts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.database.Cursor;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the contacts screen over the provider stand-ins and their stubs/data rows. */
final class ContactsScreen {
    final ActivityController<ActivityContacts> controller;
    final ActivityContacts activity;

    ContactsScreen() {
        Robolectric.buildContentProvider(ContactsProvider.class).create("com.android.contacts");
        Robolectric.buildContentProvider(CallLogProvider.class).create("call_log");
        controller = Robolectric.buildActivity(ActivityContacts.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the worker threads' results make the condition true. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks a tab button and waits until the list shows a new cursor of the given number of rows. */
    void open(int button, ListView list, int rows) {
        Cursor old = ((CursorAdapter) list.getAdapter()).getCursor();
        click(button);
        waitFor(() -> ((CursorAdapter) list.getAdapter()).getCursor() != old && list.getAdapter().getCount() == rows);
    }

    /** The bound row views of a list, as its adapter draws them. */
    static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps row position of the list, as the user does. */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
