package com.draroren.navi;

import android.os.IInterface;

/**
 * Navigation events sent to a client's listener; INaviNotifyListener$Stub receives them and
 * NaviNotifyListenerProxy sends them.
 */
public interface INaviNotifyListener extends IInterface {
	public void onPointChanged( int first, int second ) throws android.os.RemoteException;

	public void onRouteChanged( int first, int second ) throws android.os.RemoteException;

	public void onGuideUpdated( int first, int second, int third, int fourth, int fifth ) throws android.os.RemoteException;

	public void onModeChanged( int mode ) throws android.os.RemoteException;

	public void onMessageReceived( String message ) throws android.os.RemoteException;
}
