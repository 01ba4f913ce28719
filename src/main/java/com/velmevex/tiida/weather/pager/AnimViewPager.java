package com.velmevex.tiida.weather.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.velmevex.tiida.weather.ArrayIds;
import com.velmevex.tiida.weather.StyleableIds;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that turns its pages as they are swiped. The adapter tells it which view stands at
 * which position (setViewForPosition); the transition comes from the style attr or
 * setTransitionEffect. CubeOut turns the two pages like the outside of a cube; the other
 * transitions slide the pages flat.
 */
public class AnimViewPager extends ViewPager {
	private PageTransition effect;
	private final Map<Integer, Object> pages = new HashMap<Integer, Object>();

	public AnimViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AnimViewPager);
		int style = a.getInt(StyleableIds.AnimViewPager_style, 0);
		a.recycle();
		String[] effects = getResources().getStringArray(ArrayIds.anim_effects);
		effect = PageTransition.valueOf(effects[style]);
	}

	public void setTransitionEffect(PageTransition effect) {
		this.effect = effect;
	}

	public void setViewForPosition(Object view, int position) {
		pages.put(position, view);
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		if (effect == PageTransition.CubeOut) {
			View left = pageAt(position);
			View right = pageAt(position + 1);
			if (left != null) {
				left.setPivotX(left.getMeasuredWidth());
				left.setPivotY(left.getMeasuredHeight() * 0.5f);
				left.setRotationY(90f * offset);
			}
			if (right != null) {
				right.setPivotX(0);
				right.setPivotY(right.getMeasuredHeight() * 0.5f);
				right.setRotationY(-90f * (1 - offset));
			}
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	private View pageAt(int position) {
		Object page = pages.get(position);
		return page instanceof View && ((View) page).getParent() == this ? (View) page : null;
	}
}
