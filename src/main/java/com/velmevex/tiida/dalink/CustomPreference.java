/*
 * Preference row drawn from the custom_preference layout, whose check box is passed with the
 * preference key to a CheckBoxCallback each time the row is bound.
 */
package com.velmevex.tiida.dalink;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

/**
 * CustomPreference to support a fully customized preference item including
 * its layout and check box.
 */
public class CustomPreference extends Preference {
	
	/**
	 * Optional; with none set, rows bind without any check box handling.
	 */
	private CheckBoxCallback binder;

	public CustomPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setBinder(CheckBoxCallback binder) {
		this.binder = binder;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.custom_checkbox);
		if (binder != null) {
			binder.bindCheckBox(getKey(), checkBox);
		}
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with no parent, so the XML root's layout params are not applied at inflation.
		View view = inflater.inflate(R.layout.custom_preference, null);
		return view;
	}

}
