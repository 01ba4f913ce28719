package com.draroren.navi;

import android.os.Binder;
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

	/**
	 * Binder stub that turns incoming transactions into calls on the INaviNotifyManager methods a
	 * subclass implements.
	 */
	public static abstract class Stub extends Binder implements INaviNotifyManager {
		public Stub() {
			this.attachInterface( this, "com.draroren.navi.INaviNotifyManager" );
		}

		/**
		 * Returns null for a null binder, the object itself for a local binder, and otherwise a
		 * NaviNotifyManagerProxy that marshals calls.
		 */
		public static com.draroren.navi.INaviNotifyManager asInterface( android.os.IBinder binder ) {
			com.draroren.navi.INaviNotifyManager manager = null;
			if( binder != null ) {
				final IInterface iInterface = binder.queryLocalInterface( "com.draroren.navi.INaviNotifyManager" );
				if( iInterface == null || !( iInterface instanceof com.draroren.navi.INaviNotifyManager ) ) {
					manager = new NaviNotifyManagerProxy( binder );
				}
				else {
					manager = ( com.draroren.navi.INaviNotifyManager ) iInterface;
				}
			}
			return manager;
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		/**
		 * Transaction codes and argument order must match NaviNotifyManagerProxy exactly: 1 register,
		 * 2 unregister, then the listener's five events as 3 point, 4 route, 5 guide, 6 mode, 7 message.
		 */
		@Override public boolean onTransact( int code, android.os.Parcel data, android.os.Parcel reply, int flags ) throws android.os.RemoteException {
			if( code == android.os.IBinder.INTERFACE_TRANSACTION ) {
				reply.writeString( "com.draroren.navi.INaviNotifyManager" );
				return true;
			}
			if( code < 1 || code > 7 ) {
				return super.onTransact( code, data, reply, flags );
			}
			data.enforceInterface( "com.draroren.navi.INaviNotifyManager" );
			switch( code ) {
				case 1:
					this.registerListener( INaviNotifyListener.Stub.asInterface( data.readStrongBinder() ) );
					break;
				case 2:
					this.unregisterListener( INaviNotifyListener.Stub.asInterface( data.readStrongBinder() ) );
					break;
				case 3:
					this.onPointChanged( data.readInt(), data.readInt() );
					break;
				case 4:
					this.onRouteChanged( data.readInt(), data.readInt() );
					break;
				case 5:
					this.onGuideUpdated( data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt() );
					break;
				case 6:
					this.onModeChanged( data.readInt() );
					break;
				default:
					this.onMessageReceived( data.readString() );
					break;
			}
			reply.writeNoException();
			return true;
		}
	}
}
