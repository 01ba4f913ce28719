/*
 * Checks the contact list fragment: rows in sort-key order with a section letter on each section's
 * first row, the alphabet side bar that jumps to a section and briefly shows its letter in a
 * popup, and a tapped row that feeds the call button. Each test opens the button5 tab through
 * ContactsScreen.open, which waits for a fresh cursor of 11 rows before anything is read.
 */
package com.velmevex.tiida.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactListFragmentTest {

    @Test
    public void rowsFollowTheSortKeyWithALetterOnTheFirstRowOfEachSection() {
        ContactsScreen screen = new ContactsScreen();
        ListView list = screen.activity.contactListFragment.getListView();
        screen.open(ViewIds.button5, list, 11);
        List<String> rows = new ArrayList<>();
        for (View row : ContactsScreen.rows(list)) {
            // The index view is visible only on the first row of a section, so the letter is
            // prefixed only there and the other rows add just the name.
            TextView index = row.findViewById(ViewIds.item_index);
            rows.add((index.getVisibility() == View.VISIBLE ? index.getText() + " " : "")
                    + ContactsScreen.text(row, ViewIds.item_people_name));
        }
        // The contact without a name is left out; the CJK name sorts by its pinyin sort key.
        assertEquals(List.of("# 24h Taxi", "A Alice Brown", "B Bob Stone", "Brian Cole", "C Carol King",
                "F Frank Miller", "G Grace Lee", "K Kevin Hart", "P Paul Young", "Z 张伟", "Zoe Adams"), rows);
        // With the full list shown, the title view is gone and the index bar is visible.
        assertEquals(View.GONE, screen.activity.findViewById(ViewIds.title).getVisibility());
        assertEquals(View.VISIBLE, screen.activity.contactListFragment.indexBar.getVisibility());
        // Alice Brown's photo (96 pixels wide) shows beside the default head icons.
        ImageView photo = list.getAdapter().getView(1, null, list).findViewById(ViewIds.item_head_portrait);
        // Row 2 has no photo and falls back to the default head-icon resource, which is checked
        // through the drawable's creating resource id.
        ImageView icon = list.getAdapter().getView(2, null, list).findViewById(ViewIds.item_head_portrait);
        assertEquals(96, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals(DrawableIds.ic_contact_list_item_head_icon_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSideBarLetterJumpsToItsSectionAndShowsThePopupForAWhile() {
        ContactsScreen screen = new ContactsScreen();
        ContactListFragment fragment = screen.activity.contactListFragment;
        screen.open(ViewIds.button5, fragment.getListView(), 11);
        AlphabetSideBar bar = fragment.indexBar;
        // "L" (the seventh entry) has no section: the first section after it, P, is picked.
        float y = bar.getHeight() / 13.9f * 6.5f;
        long now = SystemClock.uptimeMillis();
        // The down and up events at one point form the tap. idle then runs the selection and the
        // popup work queued on the main looper.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        ContactsScreen.idle();
        // Position 8 is the first row of the P section in the sorted list asserted by the first
        // test.
        assertEquals(8, fragment.getListView().getSelectedItemPosition());
        assertTrue(fragment.popupWindow.isShowing());
        assertEquals("P", ((TextView) fragment.popupWindow.getContentView()).getText().toString());
        // Advancing the main looper by 900 ms is enough for the popup to hide itself.
        ShadowLooper.idleMainLooper(900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(fragment.popupWindow.isShowing());
    }

    @Test
    public void aTappedRowIsSelectedAndTheCallButtonCallsItsNumber() {
        ContactsScreen screen = new ContactsScreen();
        ListView list = screen.activity.contactListFragment.getListView();
        screen.open(ViewIds.button5, list, 11);
        ContactsScreen.tap(list, 2);
        View row = list.getAdapter().getView(2, null, list);
        // The selected row draws its name in opaque black, 0xff000000, which is how the selection
        // is observed.
        assertEquals(0xff000000, ((TextView) row.findViewById(ViewIds.item_people_name)).getCurrentTextColor());
        // The call button dials the number of the selected row, 5550102.
        screen.click(ViewIds.button4);
        Intent call = screen.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550102", call.getDataString());
    }
}
