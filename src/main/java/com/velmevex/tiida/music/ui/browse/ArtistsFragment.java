/*
 * Lists the artists in the device's external media store, sorted by artist key, in
 * BaseListFragment's list. The base onActivityCreated creates artistAdapter before loader 0 is
 * started, so onLoadFinished can always swap cursors into it. Tapping a row opens
 * ArtistsAlbumsActivity with type "artist" and the row's id and name.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.Intent;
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
import com.velmevex.tiida.music.ui.adapter.ArtistAdapter;
import com.velmevex.tiida.music.ui.adapter.BaseCursorAdapter;
import com.velmevex.tiida.music.util.Logger;

public class ArtistsFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	private ArtistAdapter artistAdapter;

	@Override
	protected BaseCursorAdapter createAdapter() {
		artistAdapter = new ArtistAdapter(getActivity(), null, 0);
		return artistAdapter;
	}

	@Override
	protected IMediaPlaybackListener createPlaybackListener() {
		return null;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Order matters: onItemClick reads column 0 as the artist id and column 1 as the artist
		// name.
		String[] projection = new String[] { BaseColumns._ID, "artist", "number_of_tracks" };
		Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
		return new CursorLoader(getActivity(), uri, projection, null, null, "artist_key");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		Logger.logDebug("artist fragment onLoaderReset");
		if (artistAdapter != null)
			artistAdapter.changeCursor(null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		setEmptyText(StringIds.empty_artist_tip);
		// A null cursor leaves the previous one shown.
		if (data != null) {
			artistAdapter.changeCursor(data);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// create the cursorLoader
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = artistAdapter.getCursor();
		if (cursor != null) {
			cursor.moveToPosition(position);
			// Column 0 is _ID and column 1 is the artist name, per the projection; they are sent
			// as artist_id and title.
			long aid = cursor.getLong(0);
			String title = cursor.getString(1);
			Intent intent = new Intent(getActivity(), ArtistsAlbumsActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("type", "artist");
			intent.putExtra("artist_id", aid);
			getActivity().startActivity(intent);
		}
	}
}
