/*
 * Fits a drawable into a fixed width-by-height box. Oversized drawables are shrunk with their
 * aspect ratio kept, and smaller ones are centred at native size; both are redrawn onto a bitmap
 * of the box's size. A null input or any failure gives an empty placeholder, and the canvas and
 * rectangle are reused across calls.
 */
package com.velmevex.tiida.dalink;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.DisplayMetrics;

class DrawableFitter
{
	private final int width;
	private final int height;
	private final Rect bounds = new Rect();
	private final Canvas canvas = new Canvas();
	private final DisplayMetrics metrics;
	
	public DrawableFitter(int width, int height, DisplayMetrics metrics)
	{
		// Clears dithering and sets bitmap filtering on every draw through this canvas, which
		// smooths scaled images.
		this.canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
		this.metrics = metrics;
		this.width = width;
		this.height = height;
	}

	public Drawable fit(Drawable drawable)
	{
		if (drawable == null)
		{
			return new SizedBlankDrawable(width, height);
		}

		int new_width = width;
		int new_height = height;

		try
		{
			if (drawable instanceof PaintDrawable)
			{
				PaintDrawable paint_drawable = (PaintDrawable) drawable;

				paint_drawable.setIntrinsicWidth(new_width);
				paint_drawable.setIntrinsicHeight(new_height);
			}
			else if (drawable instanceof BitmapDrawable)
			{
				BitmapDrawable bitmap_drawable = (BitmapDrawable) drawable;

				// A bitmap with no density gets the display's density, so the intrinsic size read
				// below is in screen terms.
				if (bitmap_drawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE)
				{
					bitmap_drawable.setTargetDensity(metrics);
				}
			}

			int bitmap_width = drawable.getIntrinsicWidth();
			int bitmap_height = drawable.getIntrinsicHeight();

			if (bitmap_width > 0 && bitmap_height > 0)
			{
				// Shrink case. A 200x100 image in a 100x100 box gives a ratio of 2.0 and a height
				// of 100 / 2 = 50, so it is drawn from (0, 25) to (100, 75). A square image fills
				// the whole box.
				if (new_width < bitmap_width || new_height < bitmap_height)
				{
					float scaleW = (float) bitmap_width / bitmap_height;
					if (bitmap_width > bitmap_height)
					{
						new_height = (int) (new_width / scaleW);
					}
					else if (bitmap_height > bitmap_width)
					{
						new_width = (int) (new_height * scaleW);
					}

					final Config config;

					// An opaque source needs no alpha channel, so the smaller RGB_565 format is
					// used.
					if (drawable.getOpacity() != PixelFormat.OPAQUE)
					{
						config = Config.ARGB_8888;
					}
					else
					{
						config = Config.RGB_565;
					}

					Bitmap bitmap = Bitmap.createBitmap(width, height, config);

					canvas.setBitmap(bitmap);
					// The bounds are saved here and restored after drawing, so the caller's
					// drawable keeps its own bounds.
					bounds.set(drawable.getBounds());

					int x = (width - new_width) / 2;
					int y = (height - new_height) / 2;

					drawable.setBounds(x, y, x + new_width, y + new_height);
					drawable.draw(canvas);
					drawable.setBounds(bounds);

					drawable = new BitmapDrawable(bitmap);

					((BitmapDrawable) drawable).setTargetDensity(metrics);
				}
				else if (bitmap_width < new_width && bitmap_height < new_height)
				{
					// Enlarge case, taken only when both sides are smaller: a 60x40 image in a
					// 100x100 box lands at (20, 30). If no side exceeds the box but one side
					// equals it, the drawable is returned unchanged.
					final Config config = Config.ARGB_8888;
					Bitmap bitmap = Bitmap.createBitmap(width, height, config);

					canvas.setBitmap(bitmap);
					bounds.set(drawable.getBounds());

					int x = (new_width - bitmap_width) / 2;
					int y = (new_height - bitmap_height) / 2;

					drawable.setBounds(x, y, x + bitmap_width, y + bitmap_height);
					drawable.draw(canvas);
					drawable.setBounds(bounds);

					drawable = new BitmapDrawable(bitmap);

					((BitmapDrawable) drawable).setTargetDensity(metrics);
				}

			}
		}
		catch (Throwable e)
		{
			// Throwable also catches an out-of-memory error from createBitmap.
			drawable = new SizedBlankDrawable(new_width, new_height);
		}

		return drawable;
	}
}
