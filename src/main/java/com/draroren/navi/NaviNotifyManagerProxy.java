/*
 * Each call takes a parcel from obtain(), which already carries the manager's interface token so
 * the stub's enforceInterface check passes. The call then appends its arguments in the order the
 * stub reads them and hands the parcel to send. From then on send owns the parcel: it transacts,
 * rethrows any exception the remote side wrote into the reply, and recycles both parcels even when
 * the call fails.
 */
package com.draroren.navi;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Client side of INaviNotifyManager: each method writes its arguments and sends them as one
 * transaction to the remote binder, with the codes INaviNotifyManager.Stub reads.
 */
class NaviNotifyManagerProxy implements com.draroren.navi.INaviNotifyManager {
	private IBinder remote;

	NaviNotifyManagerProxy( IBinder remote ) {
		this.remote = remote;
	}

	private void send( int code, Parcel data ) throws android.os.RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			// Flag 0 makes the call synchronous, so the reply is filled before readException runs.
			this.remote.transact( code, data, reply, 0 );
			reply.readException();
		} finally {
			reply.recycle();
			// Because the data parcel is recycled here, callers must not touch it after send
			// returns.
			data.recycle();
		}
	}

	private static Parcel obtain() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken( "com.draroren.navi.INaviNotifyManager" );
		return data;
	}

	@Override
	public void registerListener( INaviNotifyListener listener ) throws android.os.RemoteException {
		Parcel data = obtain();
		// A null listener is sent as a null binder, which the stub's asInterface turns back into
		// null.
		data.writeStrongBinder( listener != null ? listener.asBinder() : null );
		send( 1, data );
	}

	@Override
	public void unregisterListener( INaviNotifyListener listener ) throws android.os.RemoteException {
		Parcel data = obtain();
		data.writeStrongBinder( listener != null ? listener.asBinder() : null );
		send( 2, data );
	}

	@Override
	public void onPointChanged( int first, int second ) throws android.os.RemoteException {
		Parcel data = obtain();
		data.writeInt( first );
		data.writeInt( second );
		send( 3, data );
	}

	@Override
	public void onRouteChanged( int first, int second ) throws android.os.RemoteException {
		Parcel data = obtain();
		data.writeInt( first );
		data.writeInt( second );
		send( 4, data );
	}

	@Override
	public void onGuideUpdated( int first, int second, int third, int fourth, int fifth ) throws android.os.RemoteException {
		Parcel data = obtain();
		// The ints go in the order the stub's case 5 reads them back, so swapping two writes would
		// swap the values received.
		data.writeInt( first );
		data.writeInt( second );
		data.writeInt( third );
		data.writeInt( fourth );
		data.writeInt( fifth );
		send( 5, data );
	}

	@Override
	public void onModeChanged( int mode ) throws android.os.RemoteException {
		Parcel data = obtain();
		data.writeInt( mode );
		send( 6, data );
	}

	@Override
	public void onMessageReceived( String message ) throws android.os.RemoteException {
		Parcel data = obtain();
		data.writeString( message );
		send( 7, data );
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}
}
