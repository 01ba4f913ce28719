package com.velmevex.tiida.music.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Focus losses are never passed on and isFocused always returns true. Focus-dependent TextView
 * behaviour, such as a marquee, therefore keeps running.
 */
public class ScrollingTextView extends TextView {

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // always report focus so the text keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // only pass on focus gains, never focus losses
        if(focused){
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // only pass on focus gains, never focus losses
        if(focused){
            super.onWindowFocusChanged(focused);
        }
    }

}
