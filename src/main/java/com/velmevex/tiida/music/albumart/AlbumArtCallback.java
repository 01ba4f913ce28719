package com.velmevex.tiida.music.albumart;

import android.graphics.Bitmap;

/**
 * Callback after album bitmap are loaded
 *
 */
public interface AlbumArtCallback {
    /**
     * AlbumArtLoadTask calls this from onPostExecute, on the main thread, and never with a null
     * bitmap.
     */
    void onBitmapLoaded(Bitmap bmp, long albumId);
}
