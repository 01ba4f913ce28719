package com.draroren.music;

import android.content.Context;
import android.database.Cursor;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client's handle on the player program, over the binder it returned. Each call is one
 * transaction; when the player can't be reached, a call does nothing and a getter gives its
 * "nothing playing" value. Times are in milliseconds, ids are media library {@code _id}s.
 */
public class PlayerController {
	/** The player's interface name: the action it is bound by, and its transactions' token. */
	public static final String DESCRIPTOR = "com.draroren.music.IMediaPlaybackService";

	/** Transaction codes; arguments and replies are noted for each. */
	public static final int OPEN = 1; // long[] ids, int position
	public static final int GET_QUEUE = 2; // -> long[]
	public static final int GET_QUEUE_POSITION = 3; // -> int
	public static final int IS_PLAYING = 4; // -> int, 1 when playing
	public static final int PLAY = 5;
	public static final int PAUSE = 6;
	public static final int PREVIOUS = 7;
	public static final int NEXT = 8;
	public static final int SEEK = 9; // long position
	public static final int GET_DURATION = 10; // -> long
	public static final int GET_POSITION = 11; // -> long, negative when unknown
	public static final int GET_TRACK_NAME = 12; // -> String
	public static final int GET_ARTIST_NAME = 13; // -> String
	public static final int GET_ALBUM_NAME = 14; // -> String
	public static final int GET_ALBUM_ID = 15; // -> long
	public static final int GET_AUDIO_ID = 16; // -> long
	public static final int GET_SHUFFLE_MODE = 17; // -> int
	public static final int SET_SHUFFLE_MODE = 18; // int
	public static final int GET_REPEAT_MODE = 19; // -> int
	public static final int SET_REPEAT_MODE = 20; // int
	public static final int REGISTER_LISTENER = 21; // IBinder
	public static final int UNREGISTER_LISTENER = 22; // IBinder

	private final IBinder remote;

	PlayerController(IBinder remote) {
		this.remote = remote;
	}

	/**
	 * Makes the cursor's rows the queue (their {@code _id}s, column 0) and plays from the row at
	 * position.
	 */
	public void playAll(Context context, Cursor cursor, int position) {
		long[] ids = new long[cursor.getCount()];
		for (int i = 0; cursor.moveToPosition(i); i++) {
			ids[i] = cursor.getLong(0);
		}
		call(OPEN, ids, position);
		play();
	}

	/** The same as {@link #playAll}. */
	public void playCursor(Context context, Cursor cursor, int position) {
		playAll(context, cursor, position);
	}

	public void play() {
		call(PLAY);
	}

	public void pause() {
		call(PAUSE);
	}

	public void previous() {
		call(PREVIOUS);
	}

	public void next() {
		call(NEXT);
	}

	public void seek(long position) {
		call(SEEK, position);
	}

	public boolean isPlaying() {
		return callInt(IS_PLAYING, 0) != 0;
	}

	/** Never null: an empty queue when nothing is queued. */
	public long[] getQueue() {
		Parcel reply = transact(GET_QUEUE);
		try {
			long[] queue = reply == null ? null : reply.createLongArray();
			return queue == null ? new long[0] : queue;
		} finally {
			recycle(reply);
		}
	}

	public int getQueuePosition() {
		return callInt(GET_QUEUE_POSITION, -1);
	}

	public long getDuration() {
		return callLong(GET_DURATION, 0);
	}

	public long getPosition() {
		return callLong(GET_POSITION, -1);
	}

	public String getTrackName() {
		return callString(GET_TRACK_NAME);
	}

	public String getArtistName() {
		return callString(GET_ARTIST_NAME);
	}

	public String getAlbumName() {
		return callString(GET_ALBUM_NAME);
	}

	public long getAlbumId() {
		return callLong(GET_ALBUM_ID, -1);
	}

	public long getAudioId() {
		return callLong(GET_AUDIO_ID, -1);
	}

	public int getShuffleMode() {
		return callInt(GET_SHUFFLE_MODE, 0);
	}

	public void setShuffleMode(int mode) {
		call(SET_SHUFFLE_MODE, mode);
	}

	public int getRepeatMode() {
		return callInt(GET_REPEAT_MODE, 0);
	}

	public void setRepeatMode(int mode) {
		call(SET_REPEAT_MODE, mode);
	}

	public void registerPlaybackListener(IMediaPlaybackListener listener) {
		call(REGISTER_LISTENER, listener.asBinder());
	}

	public void unregisterPlaybackListener(IMediaPlaybackListener listener) {
		call(UNREGISTER_LISTENER, listener.asBinder());
	}

	private long callLong(int code, long unreachable) {
		Parcel reply = transact(code);
		try {
			return reply == null ? unreachable : reply.readLong();
		} finally {
			recycle(reply);
		}
	}

	private int callInt(int code, int unreachable) {
		Parcel reply = transact(code);
		try {
			return reply == null ? unreachable : reply.readInt();
		} finally {
			recycle(reply);
		}
	}

	private String callString(int code) {
		Parcel reply = transact(code);
		try {
			return reply == null ? null : reply.readString();
		} finally {
			recycle(reply);
		}
	}

	/** Sends one transaction whose reply carries no result. */
	private void call(int code, Object... args) {
		recycle(transact(code, args));
	}

	/**
	 * Sends one transaction. Returns the reply, positioned at its result, or null when the player
	 * is gone or failed.
	 */
	private Parcel transact(int code, Object... args) {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			for (Object arg : args) {
				if (arg instanceof long[]) {
					data.writeLongArray((long[]) arg);
				} else if (arg instanceof Long) {
					data.writeLong((Long) arg);
				} else if (arg instanceof Integer) {
					data.writeInt((Integer) arg);
				} else {
					data.writeStrongBinder((IBinder) arg);
				}
			}
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RemoteException | RuntimeException e) {
			reply.recycle();
			return null;
		} finally {
			data.recycle();
		}
	}

	private static void recycle(Parcel reply) {
		if (reply != null) {
			reply.recycle();
		}
	}
}
