/*
 * When its animation ends, it steps back one item, wrapping from 0 to the last index, so 0 becomes
 * 2 with three items. It then refreshes the view through the adapter, rotates the content from -90
 * to 0 degrees over 500 ms, and clears the flipping flag at the end.
 */
package com.velmevex.tiida.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.velmevex.tiida.weather.util.LogUtil;

class FlingPrevListener extends AnimatorListenerAdapter{
	final FlingView flingView;
	FlingPrevListener(FlingView view){
		flingView = view;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		LogUtil.logDebug("onAnimationEnd");
		if (flingView.currentItem == 0){
		    flingView.currentItem = flingView.itemCount -1;
        }else {
        	flingView.currentItem--;
        }
		flingView.adapter.updateView(flingView, flingView.currentItem);
		flingView.animator = ObjectAnimator
			.ofFloat(flingView.contentView, "rotationY", -90f, 0f);
		flingView.animator.setDuration(500);
		flingView.animator.setInterpolator(flingView.decelerateInterpolator);
		flingView.animator.addListener(new FlingPrevEndListener(this));
		flingView.animator.start();
	}

}
