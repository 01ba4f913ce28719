/*
 * Lists external MediaStore music longer than 20 seconds through loader 0, which is started in
 * onActivityCreated with no arguments. The query can be narrowed to one album through loader args.
 * createAdapter stores its SongListAdapter in a field so the loader callbacks can swap cursors
 * into it. Playback callbacks come from a PlaybackListener whose handlers do nothing. Tapping a
 * row opens the main activity with tab_index 2, then asks the player to play the loaded cursor
 * from that row.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;

import com.draroren.music.IMediaPlaybackListener;
import com.draroren.music.PlayerController;
import com.velmevex.tiida.music.StringIds;
import com.velmevex.tiida.music.activities.HsaeMusicActivity;
import com.velmevex.tiida.music.ui.adapter.BaseCursorAdapter;
import com.velmevex.tiida.music.ui.adapter.SongListAdapter;

public class SongListFragment extends BaseListFragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    private BaseCursorAdapter adapter;
    private IMediaPlaybackListener playbackListener;

    public SongListFragment() {
        super();
        // Built once in the constructor, so createPlaybackListener returns the same instance on
        // every call.
        playbackListener = new PlaybackListener(this);
    }

    @Override
    protected BaseCursorAdapter createAdapter() {
        adapter = new SongListAdapter(getActivity(), null, 0);
        return adapter;
    }

    @Override
    protected IMediaPlaybackListener createPlaybackListener() {
        return playbackListener;
    }

    /** {@inheritDoc} */
    @Override
    public Loader<Cursor> onCreateLoader(int id,
            Bundle args) {
        String selection = "";

        // MediaStore durations are in milliseconds, so tracks of 20 seconds or less are left out.
        selection += "is_music=1" + " and duration>" + 20000 ;

        if (args != null) {
            // getInt returns 0 when the key is absent. For example, album 7 gives "is_music=1 and
            // duration>20000 and album_id=7", and args without the key filter on album_id=0.
            int albumId = args.getInt("album_id");
            selection += " and ";
            selection += AudioColumns.ALBUM_ID + "=" + albumId;
        }

        String columns[] = new String[] { AudioColumns._ID, AudioColumns.TITLE,
                AudioColumns.ARTIST, AudioColumns.DURATION };

        Uri baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // Now create and return a CursorLoader that will take care of
        // creating a Cursor for the data being displayed.
        return new CursorLoader(getActivity(), // Parent activity context
                baseUri, // URI /
                columns, // Projection
                selection, // Selection
                null, // Selection args (none)
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER); // Sort order
    }

    /** {@inheritDoc} */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        setEmptyText(StringIds.empty_tip);
        // Swap the new cursor in.

        if (data != null) {
            // A null cursor is ignored here, so the rows already shown stay on screen.
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getLoaderManager().initLoader(0, null, this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
        Intent intent = new Intent(getActivity(), HsaeMusicActivity.class);
        intent.putExtra("tab_index", 2);
        startActivity(intent);

        // The activity is started either way; a null controller only skips playback.
        PlayerController player = getManager();
        if (player != null) {
            player.playAll(getActivity(), adapter.getCursor(), position);
        }
    }

}
