package com.velmevex.tiida.music.albumart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.velmevex.tiida.music.DrawableIds;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Loads album art into image views. One {@link AlbumArtLoadTask} runs per
 * album id; all image views waiting for the same album are kept weakly and
 * get the bitmap when it is loaded. Loaded bitmaps are kept in
 * {@link BitmapCache}.
 *
 */
public class AlbumArtLoader implements AlbumArtCallback {
    private static AlbumArtLoader INSTANCE = new AlbumArtLoader();
    /**
     * Maps an album id to the views waiting for its load. display is called from the UI and
     * onBitmapLoaded from onPostExecute, so this map is only used on the main thread.
     */
    private Map<Long, Set<ImageView>> pendingViews = new HashMap<Long, Set<ImageView>>();
    private BitmapCache cache;

    protected AlbumArtLoader() {
        cache = BitmapCache.getInstance();
    }

    public final static AlbumArtLoader getInstance() {
        return INSTANCE;
    }

    private void startLoading(long albumId, ImageView view, Context context,
                              Drawable placeholder) {
        // An existing entry means a task is already running for this album, so the view joins it
        // instead of starting a second decode.
        Set<ImageView> waiting = pendingViews.get(albumId);
        if (waiting == null) {
            // Weakly keyed, so a slow load does not keep alive views that their screen has
            // dropped.
            waiting = Collections
                    .newSetFromMap(new WeakHashMap<ImageView, Boolean>());
            pendingViews.put(albumId, waiting);
            AlbumArtLoadTask task = new AlbumArtLoadTask(albumId, this,
                    context, placeholder);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        waiting.add(view);
        view.setTag(Long.valueOf(DrawableIds.tab_ic_album));
        view.setImageDrawable(placeholder);
    }

    /***
     * Load bitmap to a image view with album id, keep album's album art for
     * later quick retrieve.
     */
    public void display(Context context, ImageView view, long albumId,
            Drawable placeholder) {
        // A view now shown for this album no longer waits for the album it showed before.
        for (Set<ImageView> waiting : pendingViews.values()) {
            waiting.remove(view);
        }
        Bitmap bmp;
        synchronized (cache) {
            bmp = cache.getBitmap(Long.valueOf(albumId));
        }
        if (bmp != null) {
            // Use the cached bitmap only if it is wide enough for the placeholder.
            if(bmp.getWidth() + 1>= placeholder.getIntrinsicWidth()) {
                view.setTag(Long.valueOf(albumId));
                view.setImageBitmap(bmp);
                return;
            } else {
                // remove the outdated bitmap
                cache.removeBitmap(albumId);
            }
        }
        startLoading(albumId, view, context, placeholder);
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp, long albumId) {
        // Every finished load clears the album's pending entry, so a failed one can start again.
        if (bmp != null) {
            synchronized (cache) {
                // If a bitmap is already stored for the album, that one is kept.
                if (cache.getBitmap(Long.valueOf(albumId)) == null) {
                    cache.putBitmap(Long.valueOf(albumId), bmp);
                }
            }
            Set<ImageView> waiting = pendingViews.get(Long.valueOf(albumId));
            if (waiting != null) {
                pendingViews.remove(Long.valueOf(albumId));
                // Every waiting view gets the same bitmap and is tagged with the album id, the
                // same way a cache hit in display is.
                for (ImageView view : waiting) {
                    view.setImageBitmap(bmp);
                    view.setTag(Long.valueOf(albumId));
                }
            }
        } else {
            pendingViews.remove(Long.valueOf(albumId));
        }
    }
}
