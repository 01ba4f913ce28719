/*
 * Hosts the navigation notification service. onBind returns the manager stub when the binding
 * intent's action equals the manager interface's class name, and the default binder for any other
 * action or none. Both binders are built with this service and can reach the shared listener list,
 * which onDestroy kills. START_REDELIVER_INTENT asks the system to restart the service with its
 * last intent.
 */
package com.draroren.navi;

import android.app.Service;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.util.Log;

public class NaviNotifyService extends Service {
	private static final String TAG = NaviNotifyService.class.getSimpleName();

	final RemoteCallbackList<INaviNotifyListener> listeners = new RemoteCallbackList<INaviNotifyListener>();

	private final IBinder defaultBinder = new NaviNotifyBinder( this );

	private final INaviNotifyManager.Stub managerStub = new NaviNotifyManagerImpl( this );

	public NaviNotifyService() {
		super();
	}

	@Override
	public IBinder onBind( android.content.Intent intent ) {
		Log.d( TAG, "onBind" );

		return ( intent.getAction() != null && intent.getAction().equals( com.draroren.navi.INaviNotifyManager.class.getName() ) ) ? this.managerStub : defaultBinder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d( TAG, "onDestroy()" );

		if( this.listeners != null ) {
			this.listeners.kill();
		}
	}

	@Override
	public int onStartCommand( android.content.Intent intent, int flags, int startId ) {
		return Service.START_REDELIVER_INTENT;
	}
}
