/*
 * Decodes one album's art on a background thread and delivers it to a callback on the main thread.
 * doInBackground asks AlbumArtDecoder for a bitmap the size of the placeholder. onPostExecute
 * passes the result on unless the task was cancelled or the callback has been collected. The
 * callback and context are held weakly, so a pending task does not keep them alive.
 */
package com.velmevex.tiida.music.albumart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class AlbumArtLoadTask extends AsyncTask<String, Void, Bitmap> {

    private WeakReference<AlbumArtCallback> callbackRef;
    private WeakReference<Context> contextRef;
    private long albumId;
    private Drawable placeholder;

    public AlbumArtLoadTask(long albumId, AlbumArtCallback callback, Context context, Drawable placeholder) {
        callbackRef = new WeakReference<AlbumArtCallback>(callback);
        contextRef = new WeakReference<Context>(context);
        this.albumId = albumId;
        this.placeholder = placeholder;
    }

    /**
     * Returns null when the context has already been collected, which the callback then treats as
     * a failed decode.
     */
    protected Bitmap loadBitmap(String... urls) {
        Bitmap bitmap = null;
        Context context = contextRef.get();
        if (context == null) {
            return bitmap;
        }
        // With a 100 by 100 placeholder the decoder returns a 99 by 100 bitmap. AlbumArtLoader's
        // width check, which adds 1, still accepts it from the cache.
        int width = placeholder.getIntrinsicWidth();
        int height = placeholder.getIntrinsicHeight();
        bitmap = AlbumArtDecoder.decodeAlbumArt(context, albumId, width, height);
        return bitmap;
    }

    /**
     * Drops the result when the task was cancelled or the callback is gone. A failed decode is
     * handed on as null.
     */
    protected void deliverBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        AlbumArtCallback callback = callbackRef.get();
        // A null bitmap still reaches the callback, so AlbumArtLoader can clear the album's
        // pending entry.
        if (isCancelled() || callback == null) {
            return;
        }
        callback.onBitmapLoaded(bitmap, albumId);
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        return loadBitmap(urls);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        deliverBitmap(bitmap);
    }
}
