// Stand-in for Android's media provider (authority "media") under Robolectric: audio, albums and artists in SQLite.
package mediahost;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for Android's media provider (authority "media"), for the host under Robolectric. It
 * keeps the audio files of external storage in an in-memory SQLite table and runs the callers'
 * projections, selections and sort orders on it for real:
 * external/audio/media (one row a song), external/audio/albums and external/audio/artists (views
 * grouped over the music rows). No song has album art, so external/audio/albumart/ID is never
 * found. Songs come in through insert(), or from a CSV file through {@link #load}.
 */
public class MediaProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT,"
				+ " album TEXT, album_id INTEGER, artist_id INTEGER, duration INTEGER, is_music INTEGER,"
				+ " title_key TEXT, album_key TEXT, artist_key TEXT)");
		db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, NULL AS album_art,"
				+ " album_key FROM audio WHERE is_music=1 GROUP BY album_id");
		db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(*) AS number_of_tracks,"
				+ " artist_key FROM audio WHERE is_music=1 GROUP BY artist_id");
		return true;
	}

	private static String table(Uri uri) {
		List<String> path = uri.getPathSegments();
		if (path.size() == 3 && path.get(0).equals("external") && path.get(1).equals("audio")) {
			switch (path.get(2)) {
			case "media":
				return "audio";
			case "albums":
				return "albums";
			case "artists":
				return "artists";
			}
		}
		throw new IllegalArgumentException("Unknown URI " + uri);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor cursor = db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	/**
	 * Adds a song to external/audio/media from its title, artist, album, duration and is_music;
	 * the album and artist ids and the sort keys are derived as the real provider does.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (!table(uri).equals("audio")) {
			throw new UnsupportedOperationException("Insert into " + uri);
		}
		ContentValues row = new ContentValues(values);
		String album = row.getAsString("album");
		String artist = row.getAsString("artist");
		row.put("album_id", idOf("album_id", "album", album));
		row.put("artist_id", idOf("artist_id", "artist", artist));
		row.put("title_key", key(row.getAsString("title")));
		row.put("album_key", key(album));
		row.put("artist_key", key(artist));
		long id = db.insert("audio", null, row);
		getContext().getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
		getContext().getContentResolver().notifyChange(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null);
		getContext().getContentResolver().notifyChange(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null);
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	/** The id already given to this name, or the next free one. */
	private long idOf(String idColumn, String nameColumn, String name) {
		try (Cursor c = db.rawQuery("SELECT " + idColumn + " FROM audio WHERE " + nameColumn + "=?",
				new String[] { String.valueOf(name) })) {
			if (c.moveToFirst()) {
				return c.getLong(0);
			}
		}
		try (Cursor c = db.rawQuery("SELECT IFNULL(MAX(" + idColumn + "), 0) + 1 FROM audio", null)) {
			c.moveToFirst();
			return c.getLong(0);
		}
	}

	private static String key(String name) {
		return name == null ? null : name.trim().toLowerCase(java.util.Locale.ROOT);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		throw new FileNotFoundException("No album art for " + uri);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Delete " + uri);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Update " + uri);
	}

	/**
	 * Inserts the songs of a CSV file with the header title,artist,album,duration,is_music
	 * (duration in ms; fields hold no commas).
	 */
	public static void load(ContentResolver resolver, File csv) throws IOException {
		try (BufferedReader in = new BufferedReader(new FileReader(csv))) {
			String[] header = in.readLine().split(",");
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().isEmpty()) {
					continue;
				}
				String[] fields = line.split(",", -1);
				ContentValues values = new ContentValues();
				for (int i = 0; i < header.length; i++) {
					values.put(header[i].trim(), fields[i].trim());
				}
				resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			}
		}
	}
}
