package com.velmevex.tiida.music.albumart;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Decodes and scale bitmap from uri for album art loading.
 *
 */
public class AlbumArtDecoder {

    /**
     * RGB_565 stores 2 bytes per pixel, half of ARGB_8888, and has no alpha.
     */
    private static final BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
    static {
        scaleOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        scaleOptions.inDither = false;
    }

    private static final Uri ALBUM_ART_URI = Uri
            .parse("content://media/external/audio/albumart");

    /**
     * Returns art scaled to (width - 1) x height. Returns null for a negative id, a missing art
     * file or a failed decode.
     */
    public static Bitmap decodeAlbumArt(Context context, long albumId, int width, int height) {
        Bitmap bmp = null;
        // Bail early if this is the unknown album ID.
        if (albumId < 0) {
            return bmp;
        }
        // Pairs with the + 1 in AlbumArtLoader.display, which accepts a cached bitmap one pixel
        // narrower than the placeholder.
        int w = width - 1;// Decode one pixel narrower than the requested width
        ContentResolver resolver = context.getContentResolver();
        Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
        if (uri == null) {
            return bmp;
        }
        ParcelFileDescriptor pfd = null;
        try {
            pfd = resolver.openFileDescriptor(uri, "r");
            FileDescriptor fd = pfd.getFileDescriptor();
            // Options of its own for each decode, as decodes of several albums run at once.
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            sampleOptions.inDither = false;

            // Decode the bounds only first, to determine the sample size.
            sampleOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, sampleOptions);

            // According to the dimensions, choose an appropriate sample
            // size which is a power of two. A sample size of 4 will
            // decode the file at 1/4 of the original resolution.
            int sample = 1;
            // Doubles the sample size while halving both sides still leaves each above the target.
            // Example: an 800x800 source with a 99x100 target gives halves of 400, 200 and 100.
            // The loop stops at 100 because 100 is not above 100, so the sample is 4 and the
            // decode is 200x200.
            int halfWidth = sampleOptions.outWidth >> 1;
            int halfHeight = sampleOptions.outHeight >> 1;
            while (halfWidth > w && halfHeight > height) {
                sample <<= 1;
                halfWidth >>= 1;
                halfHeight >>= 1;
            }
            sampleOptions.inSampleSize = sample;
            sampleOptions.inJustDecodeBounds = false;
            bmp = BitmapFactory.decodeFileDescriptor(fd, null, sampleOptions);
            // Scale to the exact target size
            if (bmp != null && (sampleOptions.outWidth != w || sampleOptions.outHeight != height)) {
                Bitmap tmp = Bitmap.createScaledBitmap(bmp, w, height, true);
                // createScaledBitmap may return the same object when no scaling is needed, and
                // recycling it then would free the result.
                if (tmp != bmp) {
                    bmp.recycle();
                }
                bmp = tmp;
            }
        } catch (FileNotFoundException ex) {
            // No art is stored for the album. The finally block still closes the descriptor.
            return null;
        } finally {
            try {
                if (pfd != null) {
                    pfd.close();
                }
            } catch (IOException ex) {
                // ignore
            }
        }
        return bmp;
    }
}
