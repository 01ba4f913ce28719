/*
 * Started from ContactListFragment.onCreate while no result is saved, it queries with
 * queryContacts and scans rows until it finds a name with a CJK character. The result goes both to
 * fragment.supportsSortKey and to the "support_sort_key" preference. "save_sort_key" marks
 * detection as done, so later onCreate calls read the preference instead.
 */
package com.velmevex.tiida.contacts;

import android.content.SharedPreferences;
import android.database.Cursor;

/**
 * Checks on the first contact with a CJK character whether its sort key splits into
 * more parts than its name, and stores the result.
 */
class SortKeyDetectorThread extends Thread {
    final ContactListFragment fragment;
    private final SharedPreferences prefs;

    SortKeyDetectorThread(ContactListFragment fragment, SharedPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        Cursor cursor = fragment.queryContacts();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            for (int i = 0; i < name.length(); i++) {
                String ch = name.substring(i, i + 1);
                // Matches one character in the range U+4E00 to U+9FA5.
                if (ch.matches("[\u4E00-\u9FA5]")) {
                    // Example: the name "张三" is one space-separated part; a sort key of "ZHANG 张
                    // SAN 三" has four parts, so support is stored as true.
                    if (name.split(" ").length < cursor.getString(cursor.getColumnIndex("sort_key")).split(" ").length) {
                        fragment.supportsSortKey = true;
                        prefs.edit().putBoolean("support_sort_key", true).apply();
                    } else {
                        prefs.edit().putBoolean("support_sort_key", false).apply();
                    }
                    prefs.edit().putBoolean("save_sort_key", true).apply();
                    cursor.close();
                    return;
                }
            }
        }
        // If no name contains a CJK character, nothing is saved, so detection runs again on the
        // next onCreate.
        if (null != cursor) {
            cursor.close();
        }
    }
}
