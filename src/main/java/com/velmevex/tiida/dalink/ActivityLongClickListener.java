/*
 * Long-press handler that opens the navigation-app picker on the owning CarActivity and consumes
 * the event.
 */
package com.velmevex.tiida.dalink;

import android.view.View;

class ActivityLongClickListener implements View.OnLongClickListener {
	final CarActivity activity;
	
	ActivityLongClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		activity.launchNavigationPicker();
		return true;
	}

}
