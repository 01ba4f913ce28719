package com.velmevex.tiida.music.albumart;

import android.graphics.Bitmap;

/**
 * Callback after album bitmap are loaded
 *
 */
public interface AlbumArtCallback {
    /**
     * AlbumArtLoadTask calls this from onPostExecute, on the main thread, with a null bitmap when
     * the decode failed.
     */
    void onBitmapLoaded(Bitmap bmp, long albumId);
}
