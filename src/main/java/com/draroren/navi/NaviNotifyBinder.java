/*
 * A plain Binder that holds the NaviNotifyService it was created for.
 */
package com.draroren.navi;

import android.os.Binder;

public class NaviNotifyBinder extends Binder {
	final NaviNotifyService service;

	public NaviNotifyBinder( NaviNotifyService service ) {
		this.service = service;
	}
}
