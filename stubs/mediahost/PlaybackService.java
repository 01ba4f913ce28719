// Stand-in for the player program that the music client binds: a silent player with queue, modes and clock.
package mediahost;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.draroren.music.IMediaPlaybackListener;
import com.draroren.music.PlayerController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the player program that the music screens bind (action
 * com.draroren.music.IMediaPlaybackService). It plays nothing audible: it keeps the queue of media
 * ids, the current index, playing or paused, the shuffle and repeat modes and a position that runs
 * with the clock while playing; at a track's end it goes on as the modes say. Each track's title,
 * artist, album and duration are read from the media provider. Every change is announced with the
 * broadcasts com.draroren.music.metachanged / playstatechanged / queuechanged, and to the
 * registered listeners.
 */
public class PlaybackService extends Service {
	static final String META_CHANGED = "com.draroren.music.metachanged";
	static final String PLAYSTATE_CHANGED = "com.draroren.music.playstatechanged";
	static final String QUEUE_CHANGED = "com.draroren.music.queuechanged";

	private long[] queue = new long[0];
	private int index = -1;
	private boolean playing;
	private int shuffleMode;
	private int repeatMode;
	/** Position while paused; while playing, the clock time at which the track would have begun. */
	private long pausedAt;
	private long startedAt;

	private long audioId = -1;
	private String title;
	private String artist;
	private String album;
	private long albumId = -1;
	private long duration;

	private final Random random = new Random();
	private final List<IBinder> listeners = new ArrayList<IBinder>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable trackEnd = new Runnable() {
		@Override
		public void run() {
			onTrackEnd();
		}
	};

	private final Binder binder = new Binder() {
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code < PlayerController.OPEN || code > PlayerController.UNREGISTER_LISTENER) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(PlayerController.DESCRIPTOR);
			synchronized (PlaybackService.this) {
				dispatch(code, data, reply);
			}
			return true;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	private void dispatch(int code, Parcel data, Parcel reply) {
		reply.writeNoException();
		switch (code) {
		case PlayerController.OPEN:
			open(data.createLongArray(), data.readInt());
			break;
		case PlayerController.GET_QUEUE:
			reply.writeLongArray(queue);
			break;
		case PlayerController.GET_QUEUE_POSITION:
			reply.writeInt(index);
			break;
		case PlayerController.IS_PLAYING:
			reply.writeInt(playing ? 1 : 0);
			break;
		case PlayerController.PLAY:
			play();
			break;
		case PlayerController.PAUSE:
			pause();
			break;
		case PlayerController.PREVIOUS:
			if (queue.length > 0) {
				moveTo(index > 0 ? index - 1 : repeatMode == 2 ? queue.length - 1 : 0);
			}
			break;
		case PlayerController.NEXT:
			next();
			break;
		case PlayerController.SEEK:
			seek(data.readLong());
			break;
		case PlayerController.GET_DURATION:
			reply.writeLong(duration);
			break;
		case PlayerController.GET_POSITION:
			reply.writeLong(position());
			break;
		case PlayerController.GET_TRACK_NAME:
			reply.writeString(title);
			break;
		case PlayerController.GET_ARTIST_NAME:
			reply.writeString(artist);
			break;
		case PlayerController.GET_ALBUM_NAME:
			reply.writeString(album);
			break;
		case PlayerController.GET_ALBUM_ID:
			reply.writeLong(albumId);
			break;
		case PlayerController.GET_AUDIO_ID:
			reply.writeLong(audioId);
			break;
		case PlayerController.GET_SHUFFLE_MODE:
			reply.writeInt(shuffleMode);
			break;
		case PlayerController.SET_SHUFFLE_MODE:
			shuffleMode = data.readInt();
			break;
		case PlayerController.GET_REPEAT_MODE:
			reply.writeInt(repeatMode);
			break;
		case PlayerController.SET_REPEAT_MODE:
			repeatMode = data.readInt();
			break;
		case PlayerController.REGISTER_LISTENER:
			listeners.add(data.readStrongBinder());
			break;
		case PlayerController.UNREGISTER_LISTENER:
			listeners.remove(data.readStrongBinder());
			break;
		}
	}

	private void open(long[] ids, int position) {
		queue = ids;
		send(QUEUE_CHANGED);
		moveTo(position);
	}

	private void moveTo(int newIndex) {
		index = newIndex;
		audioId = queue[index];
		title = artist = album = null;
		albumId = -1;
		duration = 0;
		try (Cursor c = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "title", "artist", "album", "album_id", "duration" }, "_id=?",
				new String[] { String.valueOf(audioId) }, null)) {
			if (c != null && c.moveToFirst()) {
				title = c.getString(0);
				artist = c.getString(1);
				album = c.getString(2);
				albumId = c.getLong(3);
				duration = c.getLong(4);
			}
		}
		seek(0);
		send(META_CHANGED);
		tell(IMediaPlaybackListener.TRANSACTION_onTrackChanged, (int) audioId);
	}

	private void play() {
		if (index >= 0 && !playing) {
			playing = true;
			startedAt = SystemClock.uptimeMillis() - pausedAt;
			scheduleTrackEnd();
			send(PLAYSTATE_CHANGED);
			tell(IMediaPlaybackListener.TRANSACTION_onPlayStateChanged, 1);
		}
	}

	private void pause() {
		if (playing) {
			pausedAt = position();
			stop();
		}
	}

	private void stop() {
		if (playing) {
			playing = false;
			handler.removeCallbacks(trackEnd);
			send(PLAYSTATE_CHANGED);
			tell(IMediaPlaybackListener.TRANSACTION_onPlayStateChanged, 0);
		}
	}

	/** The next track: a random one in shuffle, else the following one, wrapping only in repeat all. */
	private void next() {
		if (queue.length == 0) {
			return;
		}
		if (shuffleMode != 0) {
			moveTo(random.nextInt(queue.length));
		} else if (index + 1 < queue.length) {
			moveTo(index + 1);
		} else if (repeatMode == 2) {
			moveTo(0);
		} else {
			// The end of the queue without repeat: stop at the start of the last track.
			stop();
			seek(0);
		}
	}

	private synchronized void onTrackEnd() {
		if (repeatMode == 1) {
			seek(0);
		} else {
			next();
		}
	}

	private long position() {
		if (index < 0) {
			return -1;
		}
		return playing ? Math.min(SystemClock.uptimeMillis() - startedAt, duration) : pausedAt;
	}

	private void seek(long to) {
		if (index < 0) {
			return;
		}
		to = Math.max(0, Math.min(to, duration));
		pausedAt = to;
		startedAt = SystemClock.uptimeMillis() - to;
		if (playing) {
			scheduleTrackEnd();
		}
	}

	private void scheduleTrackEnd() {
		handler.removeCallbacks(trackEnd);
		handler.postDelayed(trackEnd, Math.max(0, duration - position()));
	}

	private void send(String action) {
		sendBroadcast(new Intent(action));
	}

	/** Calls one method of each registered listener; a listener that has gone is dropped. */
	private void tell(int code, int value) {
		for (IBinder listener : new ArrayList<IBinder>(listeners)) {
			Parcel data = Parcel.obtain();
			try {
				data.writeInterfaceToken(IMediaPlaybackListener.DESCRIPTOR);
				data.writeInt(value);
				listener.transact(code, data, null, IBinder.FLAG_ONEWAY);
			} catch (RemoteException gone) {
				listeners.remove(listener);
			} finally {
				data.recycle();
			}
		}
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(trackEnd);
		super.onDestroy();
	}
}
