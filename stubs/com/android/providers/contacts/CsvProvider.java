// Stand-in base for Android's contacts and call-log providers, which belong to the phone's system image.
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
 * One table in an in-memory SQLite database, filled from a CSV file in stubs/data (first line:
 * column names), queried with the caller's projection, selection and sort order.
 */
public abstract class CsvProvider extends ContentProvider {

    static final File DATA_DIR = new File("stubs/data");

    SQLiteDatabase db;

    /** The table name, also the CSV file's base name. */
    abstract String table();

    /** Column definitions of the table, after its _id column. */
    abstract String columns();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + table() + " (_id INTEGER PRIMARY KEY, " + columns() + ")");
        try (BufferedReader in = new BufferedReader(new FileReader(new File(DATA_DIR, table() + ".csv")))) {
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
            throw new IllegalStateException("cannot read " + table() + ".csv in " + DATA_DIR, e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Cursor cursor = db.query(table(), projection, selection, args, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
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
        throw new UnsupportedOperationException("Delete " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("Update " + uri);
    }
}
