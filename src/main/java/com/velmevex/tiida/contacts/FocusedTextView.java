/*
 * A TextView that always reports itself focused, so any TextView behaviour gated on isFocused runs
 * as if it had focus.
 */
package com.velmevex.tiida.contacts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusedTextView extends TextView {

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
