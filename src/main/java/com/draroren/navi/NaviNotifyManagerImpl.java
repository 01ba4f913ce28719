package com.draroren.navi;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

/**
 * The manager behind NaviNotifyService: keeps listeners in the service's list and passes each
 * event on to all of them.
 */
class NaviNotifyManagerImpl extends INaviNotifyManager.Stub {
	private final NaviNotifyService service;

	NaviNotifyManagerImpl( NaviNotifyService service ) {
		this.service = service;
	}

	private interface Event {
		void send( INaviNotifyListener listener ) throws RemoteException;
	}

	private void broadcast( Event event ) {
		final RemoteCallbackList<INaviNotifyListener> listeners = this.service.listeners;
		// Only one broadcast may run at a time on a RemoteCallbackList.
		synchronized( listeners ) {
			int count = listeners.beginBroadcast();
			try {
				for( int i = 0; i < count; i++ ) {
					try {
						event.send( listeners.getBroadcastItem( i ) );
					}
					catch( RemoteException e ) {
						// A dead listener is dropped by the list itself.
					}
				}
			} finally {
				listeners.finishBroadcast();
			}
		}
	}

	@Override
	public void registerListener( INaviNotifyListener listener ) {
		this.service.listeners.register( listener );
	}

	@Override
	public void unregisterListener( INaviNotifyListener listener ) {
		this.service.listeners.unregister( listener );
	}

	@Override
	public void onPointChanged( int first, int second ) {
		broadcast( l -> l.onPointChanged( first, second ) );
	}

	@Override
	public void onRouteChanged( int first, int second ) {
		broadcast( l -> l.onRouteChanged( first, second ) );
	}

	@Override
	public void onGuideUpdated( int first, int second, int third, int fourth, int fifth ) {
		broadcast( l -> l.onGuideUpdated( first, second, third, fourth, fifth ) );
	}

	@Override
	public void onModeChanged( int mode ) {
		broadcast( l -> l.onModeChanged( mode ) );
	}

	@Override
	public void onMessageReceived( String message ) {
		broadcast( l -> l.onMessageReceived( message ) );
	}
}
