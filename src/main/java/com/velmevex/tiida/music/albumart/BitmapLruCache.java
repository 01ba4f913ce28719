package com.velmevex.tiida.music.albumart;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Sizes entries by their pixel bytes, so LruCache evicts the least recently used bitmaps once the
 * summed byte count exceeds maxSize.
 */
class BitmapLruCache extends LruCache<Long, Bitmap> {

    final BitmapCache owner;

    /**
     * @param maxSize the maximum sum of the byte sizes of the bitmaps in this
     *            cache.
     */
    BitmapLruCache(BitmapCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    /**
     * Returns the byte size of a given entry for given album's art bitmap.
     */
    protected int bitmapSize(Long key, Bitmap value) {
        return value.getByteCount();
    }

    @Override
    protected int sizeOf(Long key, Bitmap value) {
        return bitmapSize(key, value);
    }
}
