/*
 * Shows the current track of the bound music service: title, album and artist in a one-row list,
 * album art, the position in the queue, duration and a progress bar. It also routes media-control
 * buttons to the player. onCreate binds to the service; onServiceConnected stores the
 * PlayerController in the static musicManager and calls updateUI, and onResume does the same or
 * posts a delayed retry. A PlaybackProgressHandler loop calls updateProgress, which returns the
 * delay until the next refresh, and scheduleProgressUpdate reposts it until onStop sets paused.
 * ProgressSeekListener sets userSeeking while the bar is dragged.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.draroren.music.IMediaPlaybackListener;
import com.draroren.music.MusicServiceBinder;
import com.draroren.music.PlayerController;
import com.draroren.music.ServiceConnectionCallback;
import com.draroren.music.ServiceToken;
import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.TrackInfo;
import com.velmevex.tiida.music.albumart.AlbumArtLoader;
import com.velmevex.tiida.music.activities.HsaeMusicActivity;
import com.velmevex.tiida.music.ui.adapter.SongInfoAdapter;
import com.velmevex.tiida.music.ui.views.MediaControlView;
import com.velmevex.tiida.music.ui.views.MediaListener;
import com.velmevex.tiida.music.util.Logger;
import com.velmevex.tiida.music.util.TimeFormatter;

import java.util.ArrayList;

public class PlaybackDetailFragment extends ServiceBoundFragment implements ServiceConnectionCallback, MediaListener {
	public final static String TAG = PlaybackDetailFragment.class.getName();

	/**
	 * Static so that ProgressSeekListener can reach it. It is set on service connect and in
	 * onResume(), and cleared on disconnect and in onDestroy().
	 */
	public static PlayerController musicManager;

	private ListView infoList;
	private ImageView playbackImage;
	private TextView musicListText;

	private SeekBar progressBar;
	private TextView durationText;
	private TextView positionText;
	private Handler progressHandler = new PlaybackProgressHandler(this);
	private SeekBar.OnSeekBarChangeListener seekListener = new ProgressSeekListener(this);

	/**
	 * Cleared in onStart and set in onStop; while it is true, scheduleProgressUpdate posts
	 * nothing, which ends the refresh loop until onResume starts it again.
	 */
	private boolean paused;
	private MediaControlView mControl;

	private BroadcastReceiver metaReceiver = new PlaybackReceiver(this);

	private Context context;

	/**
	 * Holds one TrackInfo, created in onCreateView; updateUI overwrites element 0 instead of
	 * adding rows.
	 */
	private ArrayList<TrackInfo> infoItems;

	private SongInfoAdapter infoAdapter;

	private ServiceToken mediaConnection;

	public PlaybackDetailFragment() {
		super();
	}

	/**
	 * Only this constructor sets mControl and context. A fragment the system re-creates through the
	 * no-argument constructor takes the activity's control view in onActivityCreated(Bundle).
	 */
	public PlaybackDetailFragment(Context context, MediaControlView control) {
		this.context = context;
		mControl = control;
		mControl.setOnMediaListener(this);
	}

	private void bindViews() {
		View v = getView();
		// getView() is non-null only after onCreateView, which is why this is called from
		// onActivityCreated.
		playbackImage = (ImageView) v.findViewById(ViewIds.playback_image);
		musicListText = (TextView) v.findViewById(ViewIds.music_list);
		progressBar = (SeekBar) v.findViewById(ViewIds.music_progress);
		progressBar.setOnSeekBarChangeListener(seekListener);
		positionText = (TextView) v.findViewById(ViewIds.music_position);
		durationText = (TextView) v.findViewById(ViewIds.music_duration);
	}

	final void updateUI() {
		Logger.logDebug("updateUIFromService");
		// Before the service connects, nothing is updated; a later connect or onResume() calls this
		// again.
		if (musicManager == null) {
			musicManager = getManager();
			if (musicManager == null) {
				Logger.logDebug("updateUIFromService musicmanager is null , update later");
				return;
			}
		}
		// Element 0 is the only row, so onCreateView must have run before this.
		TrackInfo info = infoItems.get(0);
		info.setTitle(musicManager.getTrackName());
		info.setAlbum(musicManager.getAlbumName());
		info.setArtist(musicManager.getArtistName());
		infoAdapter.notifyDataSetChanged();
		long id = musicManager.getAlbumId();

		BitmapDrawable defaultArtwork = (BitmapDrawable) getResources().getDrawable(DrawableIds.album_unknown_large);
		AlbumArtLoader.getInstance().display(getActivity(), playbackImage, id, defaultArtwork);

		String totalTime = TimeFormatter.formatTime(musicManager.getDuration());
		durationText.setText(totalTime);

		// The queue position is zero-based: position 2 in a 10-item queue shows "3/10".
		int currentNumber = musicManager.getQueuePosition() + 1;
		int totalNumber = musicManager.getQueue().length;
		musicListText.setText(currentNumber + "/" + totalNumber);
		// The bar works in whole seconds: a duration of 185,000 ms gives a max of 185, matching
		// position / 1000 in updateProgress.
		progressBar.setMax((int) (musicManager.getDuration() / 1000));
		refreshPlayPause();
		refreshModeButtons();
		updateProgress();
	}

	/**
	 * Steps (shuffle, repeat) through (0,0) → (1,0) → (0,2) → (0,1) → (0,0). Any nonzero shuffle
	 * goes to (0,2). Shuffle 0 with another repeat value changes nothing before the buttons are
	 * refreshed.
	 */
	private void cycleMode() {
		if (musicManager != null) {
			int shuffle = musicManager.getShuffleMode();
			int repeat = musicManager.getRepeatMode();
			if (shuffle == 0) {
				if (repeat == 0) {
					musicManager.setShuffleMode(1);
					musicManager.setRepeatMode(0);
				} else if (repeat == 2) {
					musicManager.setShuffleMode(0);
					musicManager.setRepeatMode(1);
				} else if (repeat == 1) {
					musicManager.setShuffleMode(0);
					musicManager.setRepeatMode(0);
				}
			} else if (shuffle != 0) {
				musicManager.setShuffleMode(0);
				musicManager.setRepeatMode(2);
			}
			refreshModeButtons();
		}
	}

	/**
	 * Pushes the player's shuffle and repeat values to the control view; when shuffle is 0, only
	 * repeat values 0, 1 and 2 are pushed.
	 */
	private void refreshModeButtons() {
		if (musicManager != null) {
			int shuffle = musicManager.getShuffleMode();
			int repeat = musicManager.getRepeatMode();
			if (shuffle == 0) {
				if (repeat == 0) {
					mControl.updatePlayMode(shuffle, repeat);
				} else if (repeat == 2) {
					mControl.updatePlayMode(shuffle, repeat);
				} else if (repeat == 1) {
					mControl.updatePlayMode(shuffle, repeat);
				}
			} else if (shuffle != 0) {
				mControl.updatePlayMode(shuffle, repeat);
			}
		}
	}

	private void togglePlayPause() {
		if (musicManager != null) {
			if (musicManager.isPlaying()) {
				musicManager.pause();
			} else {
				musicManager.play();
			}
			refreshPlayPause();
		}
	}

	final void refreshPlayPause() {
		// With no manager this is false, so the control shows the not-playing state.
		boolean isPlaying = musicManager != null && musicManager.isPlaying();
		if (mControl != null) {
			mControl.updatePlayPause(isPlaying);
		} else {
			Log.e("mj", "unexpected state mControl is null");
			Toast.makeText(getActivity(), "unexpected state mControl is null", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Returns the delay in ms before the next call. While playing, 12,300 ms of position gives
	 * 1000 - 300 = 700. Without a manager or after any exception, it returns 500.
	 */
	final long updateProgress() {
		long remaining = 500;
		if (musicManager == null)
			return remaining;
		try {
			long total = musicManager.getDuration();
			long position = musicManager.getPosition();
			remaining = 1000 - position % 1000;
			if ((position >= 0) && (total > 0)) {
				positionText.setText(TimeFormatter.formatDuration(getActivity(), position / 1000));
				if (musicManager.isPlaying()) {
					positionText.setVisibility(View.VISIBLE);
				} else {
					// When not playing, each call flips the position text's visibility and the
					// delay is 500 ms, so the text blinks at that rate.
					int vis = positionText.getVisibility();
					positionText.setVisibility(vis == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
					remaining = 500;
				}
				// This is skipped while the user drags, so the refresh does not pull the thumb
				// away from the finger.
				if (!userSeeking)
					progressBar.setProgress((int) (position / 1000));
			} else {
				positionText.setText("--:--");
				progressBar.setProgress(0);
			}
			// return the number of milliseconds until the next full second, so
			// the counter can be updated at just the right time
		} catch (Exception ex) {
			remaining = 500;
		}
		return remaining;
	}

	/**
	 * The message is obtained but not queued before removeMessages, so only older pending
	 * refreshes are dropped and a single refresh stays queued.
	 */
	void scheduleProgressUpdate(long delay) {
		if (!paused) {
			Message progressMsg = progressHandler.obtainMessage(PlaybackProgressHandler.REFRESH_PROGRESS);
			progressHandler.removeMessages(PlaybackProgressHandler.REFRESH_PROGRESS);
			progressHandler.sendMessageDelayed(progressMsg, delay);
		}
	}

	@Override
	protected IMediaPlaybackListener createPlaybackListener() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.playback_detail, container, false);
		infoList = (ListView) v.findViewById(ViewIds.music_info_list);
		infoItems = new ArrayList<TrackInfo>(1);
		infoItems.clear();
		infoItems.add(new TrackInfo());
		infoAdapter = new SongInfoAdapter(inflater, infoItems);
		infoList.setAdapter(infoAdapter);
		return v;
	}

	/**
	 * Written by ProgressSeekListener: true from the start of a drag until its release.
	 */
	boolean userSeeking;

	@Override
	public void onMediaAction(int action) {
		Logger.logDebug("onMediaBtnClick btn=" + action);
		// Action codes: 0 cycles the play mode, 1 goes to the previous track, 2 toggles
		// play/pause, 3 goes to the next track from 0 ms, and 4 opens HsaeMusicActivity at tab
		// index 4. Other values are ignored.
		if (action == 0) {
			cycleMode();
		} else if (1 == action) {
			if (null != musicManager) {
				musicManager.previous();
			}
		} else if (2 == action) {
			if (null != musicManager) {
				togglePlayPause();
			}
		} else if (3 == action) {
			if (null != musicManager) {
				musicManager.next();
				musicManager.seek(0L);
			}
		} else if (4 == action) {
			Intent intent = new Intent(getActivity(), HsaeMusicActivity.class);
			intent.putExtra("tab_index", 4);
			startActivity(intent);
		}
	}

	@Override
	public void onServiceConnected(PlayerController remoteManager) {
		// The base setManager also registers the listener from createPlaybackListener; that method
		// returns null here, so only the manager is stored.
		super.setManager(remoteManager);
		musicManager = getManager();
		Logger.logDebug(TAG, "onServiceConnected  manager = " + remoteManager);
		updateUI();
	}

	@Override
	public void onServiceDisconnected() {
		musicManager = null;
		// Losing the service closes the hosting activity.
		getActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mediaConnection = MusicServiceBinder.bindToService(getActivity(), this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.draroren.music.metachanged");
		filter.addAction("com.draroren.music.playstatechanged");
		filter.addAction("com.draroren.music.queuechanged");
		// Paired with unregisterReceiver in onDestroy().
		getActivity().registerReceiver(metaReceiver, filter);
		bindViews();
		// A fragment created through the no-argument constructor gets the activity's control view
		// here.
		if (mControl == null) {
			mControl = (MediaControlView) getActivity().findViewById(ViewIds.media_control_include);
			mControl.setOnMediaListener(this);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		paused = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		musicManager = getManager();
		if (null != musicManager) {
			updateUI();
		} else {
			// The service is not connected yet, so a DelayedUiUpdate is posted to run 1 s later.
			playbackImage.postDelayed(new DelayedUiUpdate(this), 1000);
		}
		// onStart has already cleared paused, so this first schedule goes through and starts the
		// refresh loop.
		long next = updateProgress();
		scheduleProgressUpdate(next);
	}

	@Override
	public void onStop() {
		super.onStop();
		paused = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(metaReceiver);
		// Clearing the static reference makes ProgressSeekListener skip seeking after this
		// fragment is destroyed.
		musicManager = null;
		// Releases the binding made in onCreate(Bundle) with the token stored there.
		MusicServiceBinder.unbindFromService(mediaConnection);
	}

}
