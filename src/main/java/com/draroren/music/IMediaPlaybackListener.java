package com.draroren.music;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callbacks from the player program to a client, registered through
 * {@link PlayerController#registerPlaybackListener}.
 */
public interface IMediaPlaybackListener extends IInterface {
	String DESCRIPTOR = "com.draroren.music.IMediaPlaybackListener";
	/** Transaction codes, in the order of the methods below. */
	int TRANSACTION_onProgressChanged = 1;
	int TRANSACTION_onBufferingChanged = 2;
	int TRANSACTION_onPlayStateChanged = 3;
	int TRANSACTION_onTrackChanged = 4;

	void onProgressChanged(long position, long duration) throws RemoteException;

	void onBufferingChanged(int audioId, int bufferingProgress) throws RemoteException;

	void onPlayStateChanged(int state) throws RemoteException;

	void onTrackChanged(int audioId) throws RemoteException;

	/**
	 * Binder side of the listener: turns the player's transactions into calls on the methods a
	 * subclass implements.
	 */
	public static abstract class Stub extends Binder implements IMediaPlaybackListener {
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case TRANSACTION_onProgressChanged:
				data.enforceInterface(DESCRIPTOR);
				onProgressChanged(data.readLong(), data.readLong());
				break;
			case TRANSACTION_onBufferingChanged:
				data.enforceInterface(DESCRIPTOR);
				onBufferingChanged(data.readInt(), data.readInt());
				break;
			case TRANSACTION_onPlayStateChanged:
				data.enforceInterface(DESCRIPTOR);
				onPlayStateChanged(data.readInt());
				break;
			case TRANSACTION_onTrackChanged:
				data.enforceInterface(DESCRIPTOR);
				onTrackChanged(data.readInt());
				break;
			default:
				return super.onTransact(code, data, reply, flags);
			}
			if (reply != null) {
				reply.writeNoException();
			}
			return true;
		}
	}
}
