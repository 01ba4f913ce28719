/*
 * Ends a forward flip: when the second rotation finishes, it clears the flipping flag on the view
 * that its parent listener drives.
 */
package com.velmevex.tiida.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FlingNextEndListener extends AnimatorListenerAdapter{
	final FlingNextListener parentListener;
	
	FlingNextEndListener(FlingNextListener listener){
		parentListener = listener;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		parentListener.flingView.flipping = false;
	}
}
