package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Stand-in base for Android's contacts and call-log providers, which belong to the phone's system
 * image: one table in an in-memory SQLite database, filled from a CSV file in {@link #dataDir}
 * (first line: column names), queried with the caller's projection, selection and sort order.
 */
public abstract class CsvProvider extends ContentProvider {

    /** Folder of the CSV files; set it before the provider is created to use other data. */
    public static File dataDir = new File("stubs/data");

    SQLiteDatabase db;

    /** The table name, also the CSV file's base name. */
    abstract String table();

    /** Column definitions of the table, after its _id column. */
    abstract String columns();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + table() + " (_id INTEGER PRIMARY KEY, " + columns() + ")");
        try (BufferedReader in = new BufferedReader(new FileReader(new File(dataDir, table() + ".csv")))) {
            String[] names = in.readLine().split(",");
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] cells = line.split(",", -1);
                ContentValues row = new ContentValues();
                for (int i = 0; i < names.length; i++) {
                    row.put(names[i], cells[i]);
                }
                db.insert(table(), null, row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + table() + ".csv in " + dataDir, e);
        }
        return true;
    }

    Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder,
                 String filter, String[] filterArgs) {
        if (filter != null) {
            selection = selection == null ? filter : "(" + selection + ") AND " + filter;
            args = concat(args, filterArgs);
        }
        Cursor cursor = db.query(table(), projection, selection, args, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private static String[] concat(String[] a, String[] b) {
        if (a == null) {
            return b;
        }
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = db.delete(table(), selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = db.update(table(), values, selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
