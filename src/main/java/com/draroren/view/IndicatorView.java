/*
 * Reads the drawables, spacing and page count from XML attributes once, then redraws whenever
 * setCount or setCurr changes them. onDraw lays out a centred row of dots, sizing every slot from
 * the unactived drawable's intrinsic size.
 */
package com.draroren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots: one dot a page, centred, the current page drawn with the actived drawable and the
 * others with the unactived one, space apart (the Indicator attrs of ViewAttrs).
 */
public class IndicatorView extends View {
	private Drawable actived;
	private Drawable unactived;
	private int space;
	private int count;
	private int curr;

	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, ViewAttrs.Indicator);
		actived = a.getDrawable(ViewAttrs.Indicator_actived);
		unactived = a.getDrawable(ViewAttrs.Indicator_unactived);
		space = a.getDimensionPixelSize(ViewAttrs.Indicator_space, 0);
		count = a.getInt(ViewAttrs.Indicator_total, 0);
		a.recycle();
	}

	public void setCount(int count) {
		this.count = count;
		invalidate();
	}

	public void setCurr(int curr) {
		this.curr = curr;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (count <= 0) {
			return;
		}
		int w = unactived.getIntrinsicWidth();
		int h = unactived.getIntrinsicHeight();
		// The row is count dots plus count-1 gaps wide: width 200 with 3 dots of 10 px and space 5
		// gives (200-30-10)/2 = 80 as the first left edge.
		int left = (getWidth() - count * w - (count - 1) * space) / 2;
		int top = (getHeight() - h) / 2;
		for (int i = 0; i < count; i++) {
			// A curr outside 0..count-1 leaves every dot unactived.
			Drawable dot = i == curr ? actived : unactived;
			dot.setBounds(left, top, left + w, top + h);
			dot.draw(canvas);
			left += w + space;
		}
	}
}
