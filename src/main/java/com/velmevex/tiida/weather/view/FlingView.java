/*
 * Hosts one content view supplied by a FlingAdapter and turns gestures into a 3D flip of that view
 * around its vertical axis. Touches pass first through a GestureDetector with a
 * FlingGestureListener bound to this view. flipOut and flipIn rotate contentView a quarter turn
 * and attach FlingNextListener or FlingPrevListener to the animation. The flipping flag is set
 * when an animation starts and blocks all touch input while it stays set. setAdapter must run
 * before gestures are recognised, because itemCount stays zero until then.
 */
package com.velmevex.tiida.weather.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.velmevex.tiida.weather.util.LogUtil;

public class FlingView extends FrameLayout {

    FlingAdapter adapter;

    View contentView;

    ObjectAnimator animator;
    /**
     * True from the start of a flip animation; while it is set, dispatchTouchEvent swallows every
     * event, so neither the detector nor the children see it.
     */
    boolean flipping;

    /**
     * Index of the shown item; setAdapter resets it to 0 when it is not below the adapter's count.
     */
    int currentItem;
    int itemCount;

    private GestureDetector gestureDetector = new GestureDetector(getContext(),
            new FlingGestureListener(this));

    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    Interpolator decelerateInterpolator = new DecelerateInterpolator();

    public FlingView(Context context) {
        this(context, null);
    }

    public FlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void flipOut() {
        flipping = true;
        // Rotates from facing the viewer to edge-on (-90 degrees) over 500 ms with acceleration,
        // so the view vanishes edgewise; FlingNextListener receives the animation events.
        animator = ObjectAnimator.ofFloat(contentView, "rotationY", 0f, -90f);
        animator.setDuration(500);
        animator.setInterpolator(accelerateInterpolator);
        animator.addListener(new FlingNextListener(this));
        animator.start();
    }

    public void flipIn() {
        flipping = true;
        // Mirror of flipOut: turns the other way, to +90 degrees, with FlingPrevListener attached.
        animator = ObjectAnimator.ofFloat(contentView, "rotationY", 0f, 90f);
        animator.setDuration(500);
        animator.setInterpolator(accelerateInterpolator);
        animator.addListener(new FlingPrevListener(this));
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consumed;
        if (flipping) {
            consumed = true;
        } else {
            // With no items the detector is skipped entirely and events go straight to the
            // children.
            if (itemCount > 0) {
                consumed = gestureDetector.onTouchEvent(ev);
                if (consumed) {
                    // A gesture the detector reports as handled clears the pressed state and stops
                    // here, so children never see this event.
                    setPressed(false);
                    return consumed;
                }
            }
            consumed = super.dispatchTouchEvent(ev);
        }
        return consumed;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getWeatherItemIndex() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Falls back to 0 when the key has never been stored.
        int index = preferences.getInt("weather_item_index", 0);
        return index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming every event that reaches this view makes it the touch target on ACTION_DOWN, so
        // later move and up events keep arriving through dispatchTouchEvent.
        return true;
    }

    public void setAdapter(FlingAdapter adapter) {
        if (adapter == null) {
            LogUtil.logError("FlingView setAdapter adapter = null");
            return;
        }
        this.adapter = adapter;
        contentView = this.adapter.getCurrentView();

        // Old children are removed before the new view is added, so at most one content view is
        // present.
        removeAllViews();
        if (contentView != null) {
            addView(contentView);
        } else {
            LogUtil.logWarning("FlingView content view is null");
        }
        itemCount = this.adapter.getCount();

        // Example: currentItem 3 with a new count of 3 becomes 0; with a count of 0, currentItem 0
        // is left as it is.
        if (currentItem >= itemCount) {
            currentItem = 0;
        }
    }

    public void setCurrentItem(int item) {
        currentItem = item;
    }

}
