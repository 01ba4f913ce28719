/*
 * Lists the albums in the device's external media store, sorted by album key, in the list that
 * BaseListFragment inflates. The base class creates the adapter in onActivityCreated before this
 * class starts loader 0, so the adapter exists when cursors arrive. onLoadFinished swaps each new
 * cursor in, and onLoaderReset drops it. A broadcast receiver redraws the rows on playback
 * metadata or state changes. Tapping a row opens ArtistsAlbumsActivity with that album's id and
 * name.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;

import com.draroren.music.IMediaPlaybackListener;
import com.velmevex.tiida.music.StringIds;
import com.velmevex.tiida.music.activities.ArtistsAlbumsActivity;
import com.velmevex.tiida.music.ui.adapter.AlbumAdapter;
import com.velmevex.tiida.music.ui.adapter.BaseCursorAdapter;

public class AlbumsFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	/**
	 * These are public static and rewritten by every finished load, so they hold the column
	 * positions of the most recent album cursor from any instance.
	 */
	public static int albumIdColumn;
	public static int albumNameColumn;
	public static int artistNameColumn;

	AlbumAdapter albumAdapter;

	/**
	 * Registered in onCreate(Bundle) and unregistered in onDestroy(); keep the two calls paired so
	 * the receiver is never registered twice.
	 */
	private final BroadcastReceiver changeReceiver = new ListChangeReceiver(this);

	@Override
	protected BaseCursorAdapter createAdapter() {
		albumAdapter = new AlbumAdapter(getActivity(), null, 0);
		return albumAdapter;
	}

	@Override
	protected IMediaPlaybackListener createPlaybackListener() {
		return null;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Order matters: onItemClick reads column 0 as the album id and column 1 as the album
		// name.
		String[] projection = new String[] { BaseColumns._ID, "album", "artist", "album_art" };
		Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
		return new CursorLoader(getActivity(), uri, projection, null, null, "album_key");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if (albumAdapter != null)
			albumAdapter.changeCursor(null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		setEmptyText(StringIds.empty_album_tip);
		if (data != null) {
			albumIdColumn = data.getColumnIndexOrThrow(BaseColumns._ID);
			albumNameColumn = data.getColumnIndexOrThrow("album");
			artistNameColumn = data.getColumnIndexOrThrow("artist");
			// A null result leaves the adapter's current cursor in place; only a non-null cursor
			// replaces it.
			albumAdapter.changeCursor(data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.draroren.music.metachanged");
		filter.addAction("com.draroren.music.playstatechanged");
		getActivity().registerReceiver(changeReceiver, filter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after super, which has already attached the adapter that onLoadFinished needs;
		// initLoader reuses an existing loader with id 0 instead of creating a new one.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// When getArguments() is null, nothing is copied into outState. This step runs before the
		// superclass call.
		outState.putAll(getArguments() != null ? getArguments() : new Bundle());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = albumAdapter.getCursor();
		if (cursor != null) {
			// The position is the adapter row that was tapped; the cursor is moved there before
			// columns 0 and 1 of the projection are read.
			cursor.moveToPosition(position);
			long albumId = cursor.getLong(0);
			String albumName = cursor.getString(1);
			Intent intent = new Intent(getActivity(), ArtistsAlbumsActivity.class);
			intent.putExtra("title", albumName);
			intent.putExtra("type", "album");
			intent.putExtra("album_id", albumId);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This removes the registration made in onCreate; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(changeReceiver);
	}
}
