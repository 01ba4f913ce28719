/*
 * When the animation it listens to ends, it advances to the next item with wraparound and lets the
 * adapter refill the view. It then starts a 500 ms decelerating rotation of the content from 90 to
 * 0 degrees, whose end listener clears the flipping flag.
 */
package com.velmevex.tiida.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

class FlingNextListener extends AnimatorListenerAdapter{
	final FlingView flingView;
	FlingNextListener(FlingView view){
		flingView = view;
	}
	@Override
	public void onAnimationEnd(Animator animation) {
		// With 3 items, index 2 wraps to 0 instead of stepping to 3.
		if (flingView.currentItem == flingView.itemCount -1){
		    flingView.currentItem = 0;
        }else {
		    flingView.currentItem++;
        }
		flingView.adapter.updateView(flingView, flingView.currentItem);
		flingView.animator = ObjectAnimator
			.ofFloat(flingView.contentView, "rotationY", 90f, 0f);
		flingView.animator.setDuration(500);
		flingView.animator.setInterpolator(flingView.decelerateInterpolator);
		flingView.animator.addListener(new FlingNextEndListener(this));
		flingView.animator.start();
	}

}
