// Stand-in for Android's contacts provider (authority com.android.contacts): its phone rows.
package com.android.providers.contacts;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone rows of stubs/data/contacts.csv, served at data/phones and data/phones/filter/TEXT
 * (names, name words, sort-key words starting with TEXT, Chinese names whose pinyin or its initials
 * start with it, or numbers holding it). With the address-book index query parameter the cursor's
 * extras carry the index titles (first letter of the sort key, '#' for any other) and the row count
 * of each. A contact's photo is served at contacts/ID/photo.
 */
public class ContactsProvider extends CsvProvider {

    private static final String FILTER = "(display_name LIKE ? || '%' OR display_name LIKE '% ' || ? || '%'"
            + " OR sort_key LIKE ? || '%' OR sort_key LIKE '% ' || ? || '%' OR data1 LIKE '%' || ? || '%'"
            + " OR instr(?, ',' || _id || ','))";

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
        if (path.size() == 3 && "photo".equals(path.get(2))) {
            return photo(path.get(1));
        }
        if (path.size() > 3 && "filter".equals(path.get(2))) {
            String filter = path.get(3);
            selection = selection == null ? FILTER : "(" + selection + ") AND " + FILTER;
            List<String> all = new ArrayList<>();
            if (args != null) {
                all.addAll(List.of(args));
            }
            all.addAll(List.of(filter, filter, filter, filter, filter, pinyinIds(filter)));
            args = all.toArray(new String[0]);
        }
        Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
        if ("true".equals(uri.getQueryParameter(Contacts.EXTRA_ADDRESS_BOOK_INDEX))) {
            cursor.setExtras(index(cursor));
        }
        return cursor;
    }

    /**
     * The ids, as ",9,12,", of the Chinese names whose full pinyin or initials, from any of the sort
     * key's Latin words to its end, start with the filter: the name lookup keys of Android's provider.
     */
    private String pinyinIds(String filter) {
        StringBuilder ids = new StringBuilder(",");
        try (Cursor row = db.query(table(), new String[]{"_id", "sort_key"}, "display_name GLOB ?",
                new String[]{"*[\u4E00-\u9FA5]*"}, null, null, null)) {
            while (row.moveToNext()) {
                String full = "";
                String initials = "";
                String[] words = row.getString(1).split(" ");
                for (int i = words.length - 1; i >= 0; i--) {
                    if (words[i].matches("[A-Za-z]+")) {
                        full = words[i] + full;
                        initials = words[i].charAt(0) + initials;
                        if (full.regionMatches(true, 0, filter, 0, filter.length())
                                || initials.regionMatches(true, 0, filter, 0, filter.length())) {
                            ids.append(row.getLong(0)).append(',');
                            break;
                        }
                    }
                }
            }
        }
        return ids.toString();
    }

    /** The contact's photo row, its data15 the bytes of stubs/data/photo{photo_id}.png; no row without a photo. */
    private Cursor photo(String contactId) {
        MatrixCursor photo = new MatrixCursor(new String[]{"data15"});
        try (Cursor contact = db.query(table(), new String[]{"photo_id"}, "contact_id = ? AND photo_id > 0",
                new String[]{contactId}, null, null, null)) {
            if (contact.moveToFirst()) {
                File file = new File(DATA_DIR, "photo" + contact.getLong(0) + ".png");
                photo.addRow(new Object[]{Files.readAllBytes(file.toPath())});
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return photo;
    }

    private static Bundle index(Cursor cursor) {
        List<String> titles = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        int column = cursor.getColumnIndexOrThrow("sort_key");
        while (cursor.moveToNext()) {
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
        Bundle extras = new Bundle();
        extras.putStringArray(Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES, titles.toArray(new String[0]));
        extras.putIntArray(Contacts.EXTRA_ADDRESS_BOOK_INDEX_COUNTS,
                counts.stream().mapToInt(Integer::intValue).toArray());
        return extras;
    }
}
