/*
 * Ends a backward flip: once the rotation back to 0 degrees finishes, it clears the flipping flag
 * on the parent listener's view.
 */
package com.velmevex.tiida.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FlingPrevEndListener extends AnimatorListenerAdapter{
	final FlingPrevListener parentListener;
	
	FlingPrevEndListener(FlingPrevListener listener){
		parentListener = listener;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		parentListener.flingView.flipping = false;
	}
}
