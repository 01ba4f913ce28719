/*
 * Turns each listener callback into a blocking Binder transaction on a wrapped remote object.
 * Every method takes two pooled parcels, writes the interface token and then its arguments in
 * parameter order, and calls transact with a fixed code: 1 point, 2 route, 3 guide, 4 mode, 5
 * message. It then rethrows any exception the remote side wrote into the reply. The receiving stub
 * must use the same codes and the same read order. The only state is the binder, which asBinder
 * returns as it was given.
 */
package com.draroren.navi;

import android.os.IBinder;

class NaviNotifyListenerProxy implements com.draroren.navi.INaviNotifyListener {
	private IBinder remote;

	NaviNotifyListenerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public void onModeChanged( int mode ) throws android.os.RemoteException {
		android.os.Parcel data = android.os.Parcel.obtain();
		android.os.Parcel reply = android.os.Parcel.obtain();
		try {
			data.writeInterfaceToken( "com.draroren.navi.INaviNotifyListener" );
			data.writeInt( mode );
			// Flag 0 makes this a two-way call, so the caller waits until the remote side has
			// handled it.
			this.remote.transact( 4, data, reply, 0 );
			reply.readException();
		} finally {
			// Both parcels are recycled in finally, so they go back to the pool even when transact
			// or readException throws.
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onPointChanged( int first, int second ) throws android.os.RemoteException {
		android.os.Parcel data = android.os.Parcel.obtain();
		android.os.Parcel reply = android.os.Parcel.obtain();
		try {
			data.writeInterfaceToken( "com.draroren.navi.INaviNotifyListener" );
			data.writeInt( first );
			data.writeInt( second );
			this.remote.transact( 1, data, reply, 0 );
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onGuideUpdated( int first, int second, int third, int fourth, int fifth ) throws android.os.RemoteException {
		android.os.Parcel data = android.os.Parcel.obtain();
		android.os.Parcel reply = android.os.Parcel.obtain();
		try {
			data.writeInterfaceToken( "com.draroren.navi.INaviNotifyListener" );
			// The five ints go out in this exact order, and the remote side has to read them back
			// in the same order.
			data.writeInt( first );
			data.writeInt( second );
			data.writeInt( third );
			data.writeInt( fourth );
			data.writeInt( fifth );
			this.remote.transact( 3, data, reply, 0 );
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onMessageReceived( String message ) throws android.os.RemoteException {
		android.os.Parcel data = android.os.Parcel.obtain();
		android.os.Parcel reply = android.os.Parcel.obtain();
		try {
			data.writeInterfaceToken( "com.draroren.navi.INaviNotifyListener" );
			data.writeString( message );
			this.remote.transact( 5, data, reply, 0 );
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public void onRouteChanged( int first, int second ) throws android.os.RemoteException {
		android.os.Parcel data = android.os.Parcel.obtain();
		android.os.Parcel reply = android.os.Parcel.obtain();
		try {
			data.writeInterfaceToken( "com.draroren.navi.INaviNotifyListener" );
			data.writeInt( first );
			data.writeInt( second );
			this.remote.transact( 2, data, reply, 0 );
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
