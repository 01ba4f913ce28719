/*
 * Holds one row's views, found once in getView and read back in bindView through the view's tag.
 */
package com.velmevex.tiida.contacts;

import android.widget.ImageView;
import android.widget.TextView;

class CallRecordHolder {

    ImageView iconView;
    FocusedTextView nameView;
    FocusedTextView numberView;
    TextView dateView;
    TextView selectedView;

    CallRecordHolder() {
        super();
    }
}
