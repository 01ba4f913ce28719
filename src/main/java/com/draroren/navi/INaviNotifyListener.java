/*
 * Declares five navigation callbacks and the Stub that receives them over binder: asInterface
 * gives a caller the local object or a NaviNotifyListenerProxy, and onTransact reads each event's
 * arguments in order and calls the matching method. Codes run 1 to 5 in declaration order, so a
 * sender must write the same code and the same argument sequence.
 */
package com.draroren.navi;

import android.os.Binder;
import android.os.IInterface;

/**
 * Navigation events sent to a client's listener; INaviNotifyListener.Stub receives them and
 * NaviNotifyListenerProxy sends them.
 */
public interface INaviNotifyListener extends IInterface {
	public void onPointChanged( int first, int second ) throws android.os.RemoteException;

	public void onRouteChanged( int first, int second ) throws android.os.RemoteException;

	public void onGuideUpdated( int first, int second, int third, int fourth, int fifth ) throws android.os.RemoteException;

	public void onModeChanged( int mode ) throws android.os.RemoteException;

	public void onMessageReceived( String message ) throws android.os.RemoteException;

	public static abstract class Stub extends Binder implements INaviNotifyListener {
		public Stub() {
			this.attachInterface( this, "com.draroren.navi.INaviNotifyListener" );
		}

		/**
		 * A null binder yields null; a binder in this process whose attached interface is this
		 * type is returned as is, and any other becomes a proxy.
		 */
		public static com.draroren.navi.INaviNotifyListener asInterface( android.os.IBinder binder ) {
			com.draroren.navi.INaviNotifyListener listener = null;
			if( binder == null ) {
				listener = null;
			}
			else {
				final IInterface iInterface = binder.queryLocalInterface( "com.draroren.navi.INaviNotifyListener" );
				if( iInterface == null || !( iInterface instanceof com.draroren.navi.INaviNotifyListener ) ) {
					listener = new NaviNotifyListenerProxy( binder );
				}
				else {
					listener = ( com.draroren.navi.INaviNotifyListener ) iInterface;
				}
			}
			return listener;
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override public boolean onTransact( int code, android.os.Parcel data, android.os.Parcel reply, int flags ) throws android.os.RemoteException {
			// Every named case sets this true, so it stays false only when Binder's default
			// handling rejects the code.
			boolean value = false;
			switch( code ) {
				case android.os.IBinder.INTERFACE_TRANSACTION: {
					reply.writeString( "com.draroren.navi.INaviNotifyListener" );
					value = true;
					break;
				}
				case 1: {
					data.enforceInterface( "com.draroren.navi.INaviNotifyListener" );
					// Arguments are read in the order they were written; swapping first and second
					// here would silently swap them for the listener.
					int first = data.readInt();
					int second = data.readInt();
					this.onPointChanged( first, second );
					reply.writeNoException();
					value = true;
					break;
				}
				case 2: {
					data.enforceInterface( "com.draroren.navi.INaviNotifyListener" );
					int first = data.readInt();
					int second = data.readInt();
					this.onRouteChanged( first, second );
					reply.writeNoException();
					value = true;
					break;
				}
				// Code 3 carries five ints, read into first through fifth before one
				// onGuideUpdated call.
				case 3: {
					data.enforceInterface( "com.draroren.navi.INaviNotifyListener" );
					int first = data.readInt();
					int second = data.readInt();
					int third = data.readInt();
					int fourth = data.readInt();
					int fifth = data.readInt();
					this.onGuideUpdated( first, second, third, fourth, fifth );
					reply.writeNoException();
					value = true;
					break;
				}
				case 4: {
					data.enforceInterface( "com.draroren.navi.INaviNotifyListener" );
					int mode = data.readInt();
					this.onModeChanged( mode );
					reply.writeNoException();
					value = true;
					break;
				}
				// Code 5 carries one string, which readString returns as null when a null was
				// written.
				case 5: {
					data.enforceInterface( "com.draroren.navi.INaviNotifyListener" );
					String message = data.readString();
					this.onMessageReceived( message );
					reply.writeNoException();
					value = true;
					break;
				}
				default: {
					value = super.onTransact( code, data, reply, flags );
					break;
				}
			}
			return value;
		}
	}
}
