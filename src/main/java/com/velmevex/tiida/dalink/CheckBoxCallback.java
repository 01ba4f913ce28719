/*
 * Callback for binding a CheckBox to a string key supplied by the caller.
 */
package com.velmevex.tiida.dalink;

import android.widget.CheckBox;

public interface CheckBoxCallback {
	void bindCheckBox(String key, CheckBox checkBox);

}
