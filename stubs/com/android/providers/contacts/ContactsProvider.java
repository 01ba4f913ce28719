package com.android.providers.contacts;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android's contacts provider (authority com.android.contacts): the phone rows of
 * stubs/data/contacts.csv, served at data/phones and data/phones/filter/TEXT (names, name words,
 * sort-key words starting with TEXT, or numbers holding it). With the address-book index query
 * parameter the cursor's extras carry the index titles (first letter of the sort key, '#' for any
 * other) and the row count of each.
 */
public class ContactsProvider extends CsvProvider {

    private static final String FILTER = "(display_name LIKE ? || '%' OR display_name LIKE '% ' || ? || '%'"
            + " OR sort_key LIKE ? || '%' OR sort_key LIKE '% ' || ? || '%' OR data1 LIKE '%' || ? || '%')";

    @Override
    String table() {
        return "contacts";
    }

    @Override
    String columns() {
        return "contact_id INTEGER, display_name TEXT, data1 TEXT, sort_key TEXT, photo_id INTEGER DEFAULT 0,"
                + " has_phone_number INTEGER DEFAULT 1";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String filter = path.size() > 3 && "filter".equals(path.get(2)) ? path.get(3) : null;
        Cursor cursor = query(uri, projection, selection, args, sortOrder, filter == null ? null : FILTER,
                new String[] {filter, filter, filter, filter, filter});
        if ("true".equals(uri.getQueryParameter("android.provider.extra.ADDRESS_BOOK_INDEX"))) {
            cursor.setExtras(index(cursor, "android.provider.extra.ADDRESS_BOOK_INDEX_"));
        } else if ("true".equals(uri.getQueryParameter("address_book_index_extras"))) {
            cursor.setExtras(index(cursor, "address_book_index_"));
        }
        return cursor;
    }

    private static Bundle index(Cursor cursor, String prefix) {
        List<String> titles = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        int column = cursor.getColumnIndex("sort_key");
        while (column >= 0 && cursor.moveToNext()) {
            String key = cursor.getString(column);
            char first = key == null || key.isEmpty() ? '#' : Character.toUpperCase(key.charAt(0));
            String title = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            if (titles.isEmpty() || !titles.get(titles.size() - 1).equals(title)) {
                titles.add(title);
                counts.add(0);
            }
            counts.set(counts.size() - 1, counts.get(counts.size() - 1) + 1);
        }
        cursor.moveToPosition(-1);
        int[] countArray = new int[counts.size()];
        for (int i = 0; i < countArray.length; i++) {
            countArray[i] = counts.get(i);
        }
        Bundle extras = new Bundle();
        extras.putStringArray(prefix + (prefix.startsWith("android") ? "TITLES" : "titles"),
                titles.toArray(new String[0]));
        extras.putIntArray(prefix + (prefix.startsWith("android") ? "COUNTS" : "counts"), countArray);
        return extras;
    }
}
