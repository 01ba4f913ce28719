package com.draroren.navi;

import android.os.IInterface;

/**
 * What NaviNotifyService offers to other programs: a client registers its listener, and each
 * navigation event given to the manager is passed on to every registered listener.
 */
public interface INaviNotifyManager extends IInterface {
	public void registerListener( INaviNotifyListener listener ) throws android.os.RemoteException;

	public void unregisterListener( INaviNotifyListener listener ) throws android.os.RemoteException;

	public void onPointChanged( int first, int second ) throws android.os.RemoteException;

	public void onRouteChanged( int first, int second ) throws android.os.RemoteException;

	public void onGuideUpdated( int first, int second, int third, int fourth, int fifth ) throws android.os.RemoteException;

	public void onModeChanged( int mode ) throws android.os.RemoteException;

	public void onMessageReceived( String message ) throws android.os.RemoteException;
}
