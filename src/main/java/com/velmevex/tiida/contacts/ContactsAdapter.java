/*
 * Binds the contact cursor to list rows and serves as the list's section indexer. changeCursor
 * caches the column indexes, rebuilds the section index from the cursor's address book extras, and
 * shows or hides the fragment's side bar. getView styles each row by the selected position and
 * shows a section title only on the first row of each section, then CursorAdapter fills in the
 * data through bindView. The selected position is set by ContactItemClickListener and reset by
 * clearSelection.
 */
package com.velmevex.tiida.contacts;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.io.InputStream;

public final class ContactsAdapter extends CursorAdapter implements SectionIndexer {
    /**
     * Cached by changeCursor for bindView; they keep their old values when the cursor is null.
     */
    private int displayNameColumn;
    private int contactIdColumn;
    private int photoIdColumn;
    private int phoneNumberColumn;
    private LayoutInflater inflater;
    /**
     * Assigned only through setSectionIndexer, which replaces null with a single "#" section.
     */
    private SectionIndexer sectionIndexer;
    /**
     * -1 means no row is selected; getView compares each position against this value.
     */
    private int selectedPosition = -1;
    final ContactListFragment fragment;

    public ContactsAdapter(ContactListFragment fragment, Context context, Cursor c, int flags) {
        super(context, c, flags);
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    // Builds the section index from the address book index extras of the cursor
    private void updateSections(Cursor cursor) {
        if (null == cursor) {
            setSectionIndexer(null);
        } else {
            final Bundle bundle = cursor.getExtras();
            String[] titles;
            int[] counts;
            // The legacy keys are checked before the public ones. In each titles and counts pair,
            // counts[i] is the number of rows under titles[i].
            if (bundle.containsKey("address_book_index_titles")
                    || bundle.containsKey("android.provider.extra.ADDRESS_BOOK_INDEX_TITLES")) {
                if (bundle.containsKey("address_book_index_titles")) {
                    titles = bundle.getStringArray("address_book_index_titles");
                    counts = bundle.getIntArray("address_book_index_counts");
                } else {
                    titles = bundle.getStringArray("android.provider.extra.ADDRESS_BOOK_INDEX_TITLES");
                    counts = bundle.getIntArray("android.provider.extra.ADDRESS_BOOK_INDEX_COUNTS");
                }
                // A null or empty first title becomes "#", and a "#" in the second slot is blanked
                // so that "#" appears only once. Example: ["", "#", "A"] becomes ["#", "", "A"].
                if (null != titles && titles.length > 0 &&
                        (null == titles[0] || titles[0].equals(""))) {
                    titles[0] = "#";
                    if (titles.length > 1 && titles[1].equals("#")) {
                        titles[1] = "";
                    }
                }
                // Missing arrays or arrays of different lengths fall back to the single "#"
                // section.
                if (null == titles || null == counts || titles.length != counts.length) {
                    setSectionIndexer(null);
                } else {
                    setSectionIndexer(new AlphabetSectionIndexer(titles, counts));
                }
            } else {
                setSectionIndexer(null);
            }
        }
    }

    /**
     * Also clears the number that ActivityContacts holds for the selected row.
     */
    public void clearSelection() {
        selectedPosition = -1;
        ActivityContacts.contactNumber = "";
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Null produces a one-section index titled "#" with a count of 1.
     */
    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        if (null == sectionIndexer) {
            this.sectionIndexer = new AlphabetSectionIndexer(new String[]{"#"}, new int[]{1});
        } else {
            this.sectionIndexer = sectionIndexer;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((FocusedTextView) view.findViewById(ViewIds.item_people_name)).setText(cursor.getString(displayNameColumn));
        ((TextView) view.findViewById(ViewIds.item_phone_number)).setText(cursor.getString(phoneNumberColumn));
        ImageView photoView = (ImageView) view.findViewById(ViewIds.item_head_portrait);
        // The photo stream is opened and decoded on the calling thread for every bound row with a
        // positive photo id.
        if (cursor.getLong(photoIdColumn) > 0) {
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(contactIdColumn));
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
            photoView.setImageBitmap(BitmapFactory.decodeStream(input));
        }
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // super.changeCursor closes the previous cursor. The column indexes are then looked up on
        // the new one.
        super.changeCursor(cursor);
        if (null != cursor) {
            displayNameColumn = cursor.getColumnIndex(Phone.DISPLAY_NAME);
            contactIdColumn = cursor.getColumnIndex(Phone.CONTACT_ID);
            photoIdColumn = cursor.getColumnIndex(Phone.PHOTO_ID);
            phoneNumberColumn = cursor.getColumnIndex(Phone.NUMBER);
        }
        updateSections(cursor);
        // The side bar is visible only when the cursor has rows. fragment.indexBar must already
        // exist, so this call needs initViews to have run.
        if (null != cursor && cursor.getCount() != 0) {
            fragment.indexBar.setVisibility(View.VISIBLE);
        } else {
            fragment.indexBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPositionForSection(int section) {
        Log.d(ContactListFragment.TAG, "getPositionForSection, section = " + section);
        // Sections outside the index return -1 instead of reaching the indexer.
        if (section < 0 || section >= sectionIndexer.getSections().length) {
            return -1;
        }
        return sectionIndexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        Log.d(ContactListFragment.TAG, "getSectionForPosition, position =" + position);
        // Positions outside the cursor's row count return -1.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        return sectionIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return sectionIndexer.getSections();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d(ContactListFragment.TAG, "getView, postion =" + position);
        if (null == convertView) {
            convertView = inflater.inflate(LayoutIds.fragment_contact_list_item, null);
        }
        // Every row gets an explicit style so recycled views do not keep the selected look.
        if (position == selectedPosition) {
            fragment.applyItemStyle(convertView, true);
        } else {
            fragment.applyItemStyle(convertView, false);
        }
        int section = getSectionForPosition(position);
        TextView indexView = (TextView) convertView.findViewById(ViewIds.item_index);
        // The title shows only when this position is where its section starts, which is the first
        // row of each section.
        if (getPositionForSection(section) == position) {
            indexView.setVisibility(View.VISIBLE);
            indexView.setText((String) getSections()[section]);
        } else {
            indexView.setVisibility(View.INVISIBLE);
        }
        // convertView is never null here, so CursorAdapter reuses it and fills in the name, number
        // and photo through bindView.
        return super.getView(position, convertView, parent);
    }
}
