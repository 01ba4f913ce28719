/*
 * Turns a fling into a flip when horizontal travel exceeds a quarter of the view's width. For a
 * width of 800 the threshold is 200, so dragging 300 pixels leftward calls flipOut and dragging
 * 300 rightward calls flipIn.
 */
package com.velmevex.tiida.weather.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener{
	final FlingView flingView;
	FlingGestureListener(FlingView view){
		flingView = view;
	}
	
    @Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int dx = (int)(e1.getX() - e2.getX());
		if (dx  > flingView.getWidth() / 4){
			flingView.flipOut();
		}else if (dx < -flingView.getWidth() / 4) {
            flingView.flipIn();
        }
		return true;
	}
}
