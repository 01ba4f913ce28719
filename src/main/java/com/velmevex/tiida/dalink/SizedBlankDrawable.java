/*
 * Drawable that paints nothing but reports the given width and height as both its intrinsic and
 * minimum size, so it still takes up space in a layout. DrawableFitter returns it for a null input
 * or a failure.
 */
package com.velmevex.tiida.dalink;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class SizedBlankDrawable extends Drawable
{
	private final int width;
	private final int height;
	
	SizedBlankDrawable(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public void draw(Canvas canvas)
	{
	}

	@Override
	public int getIntrinsicHeight()
	{
		return height;
	}

	@Override
	public int getIntrinsicWidth()
	{
		return width;
	}

	@Override
	public int getMinimumHeight()
	{
		return height;
	}

	@Override
	public int getMinimumWidth()
	{
		return width;
	}

	@Override
	public int getOpacity()
	{
		// Reported as translucent because nothing is ever painted.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
	}
}
