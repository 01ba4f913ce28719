/*
 * Runs MediaStore audio queries off the main thread for ArtistsAlbumsActivity and hands the cursor
 * to its song list. queryByArtist and queryByAlbum start from the same music filter and add an
 * artist or album id condition. Both ask for id, title, artist and duration sorted by title key,
 * and both skip the query when the id is -1. onQueryComplete attaches the empty view and swaps in
 * the cursor.
 */
package com.velmevex.tiida.music.activities;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.velmevex.tiida.music.ViewIds;

class AudioQueryHandler extends AsyncQueryHandler {
    final ArtistsAlbumsActivity activity;

    public AudioQueryHandler(ArtistsAlbumsActivity context,
                             ContentResolver cr) {
        super(cr);
        activity = context;
    }

    /***
     * "is_music=1=1 and duration>20000"
     */
    private String buildMusicSelection() {
        StringBuilder select = new StringBuilder();
        select.append(MediaStore.Audio.Media.IS_MUSIC + "=1").append("=1");
        select.append(" and ");
        // DURATION is in milliseconds, so only tracks longer than 20 seconds are listed.
        select.append(MediaStore.Audio.Media.DURATION).append(">").append(20000);
        return select.toString();
    }

    /**
     * Query the songs of an artist by artist_id, sorted by title.
     */
    public void queryByArtist(long artistId) {
        if (artistId != -1) {
            String selection = buildMusicSelection();
            String[] projection = new String[] {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DURATION
            };
            // The id is appended as a number literal; artist 7 adds " and artist_id=7" to the
            // filter.
            selection = selection + " and " + MediaStore.Audio.Media.ARTIST_ID + "=" + artistId;
            // Token 0 and a null cookie are passed because onQueryComplete ignores both. The query
            // runs on a worker thread, and the result returns on the thread that created this
            // handler.
            startQuery(0, null, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, null,
                    MediaStore.Audio.Media.TITLE_KEY);
        }
    }

    public void queryByAlbum(long albumId) {
        if (albumId != -1) {
            String selection = buildMusicSelection();
            String[] projection = new String[] {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DURATION
            };
            selection = selection
                    + " and " + MediaStore.Audio.Media.ALBUM_ID + "=" + albumId;
            startQuery(0, null, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, null,
                    MediaStore.Audio.Media.TITLE_KEY);
        }
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // The empty view is attached only now, so the empty message does not show while the query
        // is still running.
        activity.listView.setEmptyView(activity.findViewById(ViewIds.empty));
        activity.setCursor(cursor);
    }
}
