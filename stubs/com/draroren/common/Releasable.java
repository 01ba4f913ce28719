package com.draroren.common;

import android.content.Context;

/**
 * Stand-in for the maker's Releasable (the phone-link SDK is not available here): it holds the
 * context it is given until release(), which may be called more than once.
 */
public class Releasable {
	private Context context;

	public Releasable(Context context) {
		this.context = context;
	}

	public void release() {
		context = null;
	}
}
