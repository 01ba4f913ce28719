package com.velmevex.tiida.music.albumart;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps a mapping of album id -> album art bitmap in a LRU cache, limited by
 * the total byte size of the bitmaps.
 *
 */
public final class BitmapCache {
    /**
     * One shared instance, though the public constructor still allows separate caches.
     */
    private static BitmapCache INSTANCE = new BitmapCache();

    /***
     * Get a instance of BitmapCache
     */
    public final static BitmapCache getInstance() {
        return INSTANCE;
    }

    /**
     * The budget is in bytes, not entries: 4 * 1024 * 1024 = 4194304. A 99x100 RGB_565 bitmap
     * takes 19800 bytes, so about 211 of them fit.
     */
    private int maxSize = 4 * 1024 * 1024;
    private LruCache<Long, Bitmap> cache;

    public BitmapCache() {
        cache = new BitmapLruCache(this, maxSize);
    }

    /***
     * Just find out if cache contains an album for given album id
     *
     * @return null if not found, otherwise a bmp if found
     */
    public final Bitmap getBitmap(Long albumId) {
        if (albumId == null) {
            return null;
        }
        Bitmap bmp = null;
        if (cache != null) {
            bmp = cache.get(albumId);
            if (bmp != null) {
                return bmp;
            }
        }
        return bmp;
    }

    /***
     * Add a mapping of album id and its art bitmap to cache.
     */
    public void putBitmap(Long albumId, Bitmap bmp) {
        // Null ids and null bitmaps are ignored. An existing entry is never replaced, so
        // removeBitmap must come first to refresh one.
        if (albumId == null || bmp == null) {
            return;
        }
        // Cache an album only when it is not in cache yet.
        if (getBitmap(albumId) == null) {
            cache.put(albumId, bmp);
        }
    }

    /***
     * Remove a bitmap cache for given albumId
     */
    public void removeBitmap(Long albumId) {
        if (cache != null) {
            cache.remove(albumId);
        }
    }
}
