/*
 * Shows the player's current queue by querying external MediaStore audio for the queued IDs
 * through loader 0, and keeps it current from player broadcasts. The lifecycle order matters:
 * onCreateView finds listView, onActivityCreated builds the adapter and handler, and onResume
 * reloads the queue. The press highlight is drawn by hand. onTouch and PlaylistGestureListener
 * post messages to PlaylistHandler: 0 highlights the row under a point, 1 schedules a clear, and 2
 * clears it. The row views cached by highlightItemAt are the ones clearHighlight later restores,
 * and the press fields are written by the gesture listener and read by onTouch.
 */
package com.velmevex.tiida.music.ui.browse;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroren.music.IMediaPlaybackListener;
import com.draroren.music.PlayerController;
import com.velmevex.tiida.music.AttrIds;
import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.StringIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.activities.HsaeMusicActivity;
import com.velmevex.tiida.music.ui.adapter.PlaylistAdapter;
import com.velmevex.tiida.music.util.Logger;

import java.util.Arrays;

public class PlaylistFragment extends ServiceBoundFragment implements
		LoaderManager.LoaderCallbacks<Cursor>, View.OnTouchListener, AdapterView.OnItemClickListener {

	ListView listView;
	PlaylistAdapter adapter;
	/**
	 * Set to a PlaylistHandler in onActivityCreated; onTouch and the gesture listener post the
	 * highlight messages to it.
	 */
	Handler handler = null;

	private ViewConfiguration viewConfig;
	GestureDetector gestureDetector;
	private BroadcastReceiver receiver = new PlaylistReceiver(this);
	/**
	 * pressPending, pressX and pressY are set by the gesture listener's onShowPress; onTouch reads
	 * them to clear the highlight once a move leaves the touch slop.
	 */
	boolean pressPending = false;
	int pressX = 0;
	int pressY = 0;
	private TextView emptyView;

	/**
	 * Views of the most recently highlighted row, kept after clearing so the next clear or
	 * highlight can act on them.
	 */
	private View itemView;
	private TextView titleView;
	private TextView artistView;
	private TextView durationView;
	private ImageView iconView;
	private ImageView spectrumView;
	private RelativeLayout itemLayout;
	private Drawable normalBackground;
	private Drawable pressedBackground;

	@Override
	protected IMediaPlaybackListener createPlaybackListener() {
		// No playback callback is registered here; queue and track changes reach this fragment
		// through the broadcast receiver instead.
		return null;
	}

	// 滚动至当前正在播放的歌曲
	final void scrollToCurrentTrack() {
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();

		PlayerController player = getManager();
		if (player != null) {
			int index = player.getQueuePosition();
			Logger.logDebug("play index = " + index);
			// Scrolls only when the playing row is off screen. For example, with rows 3..9
			// visible, index 12 selects row 12 and index 5 leaves the list in place. A null
			// controller skips the scroll.
			if (index < first || index > last) {
				listView.setSelection(index);
			}
		}
	}

	final void reloadPlaylist() {
		PlayerController player = getManager();
		long[] idList = null;
		if (player != null) {
			idList = player.getQueue();
		} else {
			// With no stored controller, this falls back to the activity's static listener and
			// stores it, so later getManager calls and the adapter share it; it can still be null.
			player = HsaeMusicActivity.listener;
			storeManager(player);
			adapter.setPlayer(player);
			if (player != null) {
				idList = player.getQueue();
			}

		}

		Logger.logDebug("play list = " + Arrays.toString(idList));
		Bundle bundle = new Bundle();
		bundle.putLongArray("playidlist", idList);
		// initLoader reuses an existing loader with the same ID and ignores new arguments, so
		// destroying loader 0 first makes it query the new ID list.
		getLoaderManager().destroyLoader(0);
		if (idList == null || idList.length == 0) {
			// No queue: no query, and the list shows the empty tip as a load of no rows would.
			onLoadFinished(null, null);
			return;
		}

		getLoaderManager().initLoader(0, bundle, this);
	}

	final void clearHighlight() {
		// If the cached row's spectrum view is visible, the clear is skipped and that row keeps
		// its current look.
		if (spectrumView != null && spectrumView.getVisibility() == View.VISIBLE) {
			return;
		}
		
		
		// The icon's tag holds the drawable ID it currently shows, so the swap back only happens
		// while the pressed icon is on screen.
		if (iconView != null && iconView.getTag() != null
				&& ((Integer) iconView.getTag()).intValue() == DrawableIds.tab_ic_song_s) {
			iconView.setImageResource(DrawableIds.tab_ic_song);
			iconView.setTag(Integer.valueOf(DrawableIds.tab_ic_song));
		}

		if (titleView != null && artistView != null && durationView != null) {
			titleView.setTextColor(Color.WHITE);
			durationView.setTextColor(Color.WHITE);
			artistView.setTextColor(Color.WHITE);
		}

		if (itemLayout != null) {
			// A new background can impose its own padding, so left and right are saved and
			// reapplied while top and bottom are forced to 0.
			int left = itemLayout.getPaddingLeft();
			int right = itemLayout.getPaddingRight();
			itemLayout.setBackgroundDrawable(normalBackground);
			itemLayout.setPadding(left, 0, right, 0);
		}
	}
	
	void highlightItemAt(int x, int y) {
		// 获得点击的坐标落在哪个列表项上
		int pos = listView.pointToPosition(x, y);
		// 由于列表有可能滚动，需要的列表项有可能不在当前可见列表中
		// 把点击的pos减去可见列表的头位置，才是getChildAt()的正确参数
		int first = listView.getFirstVisiblePosition();
		// For example, pos 12 with first visible 10 gives child 2. An unhit point gives
		// INVALID_POSITION (-1), so the index is negative and getChildAt returns null.
		itemView = listView.getChildAt(pos - first);

		// When no row is under the point, the views cached by the previous highlight stay in place
		// and the styling below is applied to that earlier row.
		if (itemView != null) {
			itemLayout = (RelativeLayout) itemView
					.findViewById(ViewIds.list_item_playlist_layout);
			iconView = (ImageView) itemView.findViewById(ViewIds.list_item_icon);
			titleView = (TextView) itemView.findViewById(ViewIds.list_item_title);
			artistView = (TextView) itemView.findViewById(ViewIds.list_item_sumarry);
			durationView = (TextView) itemView
					.findViewById(ViewIds.list_item_duration);
			spectrumView = (ImageView) itemView.findViewById(ViewIds.anmi_spectrum);
		}
		
		if (iconView != null && iconView.getTag() != null
				&& ((Integer) iconView.getTag()).intValue() == DrawableIds.tab_ic_song) {
			iconView.setImageResource(DrawableIds.tab_ic_song_s);
			iconView.setTag(Integer.valueOf(DrawableIds.tab_ic_song_s));
		}
		
		if (titleView != null && artistView != null && durationView != null) {
			titleView.setTextColor(Color.BLACK);
			durationView.setTextColor(Color.BLACK);
			artistView.setTextColor(Color.BLACK);
		}

		if (itemLayout != null) {
			int left = itemLayout.getPaddingLeft();
			int right = itemLayout.getPaddingRight();
			itemLayout.setBackgroundDrawable(pressedBackground);
			itemLayout.setPadding(left, 0, right, 0);
		}
		
	}

	/** {@inheritDoc} */
	@Override
	public Loader<Cursor> onCreateLoader(int id,
			Bundle args) {
		String columns[] = new String[] { BaseColumns._ID, AudioColumns.TITLE,
				AudioColumns.ARTIST, AudioColumns.ALBUM_ID,
				AudioColumns.DURATION };

		// With null args the selection stays empty, so the query is not filtered by ID at all.
		StringBuilder idBuilder = new StringBuilder("");
		if (args != null) {
			long[] idlist = args.getLongArray("playidlist");

			if (idlist == null || idlist.length == 0) {
				// 如果列表为空，不查询媒体库
				return null;
			}

			// 生成查询参数
			idBuilder.append(BaseColumns._ID);
			idBuilder.append(" in (");
			for (long audioId : idlist) {
				idBuilder.append(audioId);
				idBuilder.append(",");
			}
			// Each ID is followed by a comma, and this removes the last one. For example, IDs 4, 9
			// and 17 give "_id in (4,9,17)".
			idBuilder.delete(idBuilder.length() - 1, idBuilder.length());
			idBuilder.append(")");
		}

		// Rows come back in MediaStore's default sort order, not in queue order.
		Uri baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

		Logger.logDebug("selection = " + idBuilder);

		// 创建并返回Loader
		return new CursorLoader(getActivity(), // Parent activity context
		baseUri, // URI /
		columns, // Projection
		idBuilder.toString(), // Selection
		null, // Selection args (none)
		MediaStore.Audio.Media.DEFAULT_SORT_ORDER); // Sort order
	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_list, container, false);
		listView = (ListView) view.findViewById(ViewIds.listview);
		emptyView = (TextView) view.findViewById(ViewIds.tv_empty);
		
		// Values are read in array order, so index 0 is the normal row background and 1 the
		// pressed one; recycle releases the array after both are read.
		TypedArray typedArray = getActivity().obtainStyledAttributes(
				new int[] { AttrIds.res_attr_bg_list_item_normal,
						AttrIds.res_attr_bg_list_item_pressed });
		normalBackground = typedArray.getDrawable(0);
		pressedBackground = typedArray.getDrawable(1);
		typedArray.recycle();
		
		return view;
	}

	/** {@inheritDoc} */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Clears the tip and detaches the old cursor so the adapter no longer holds the reset
		// data.
		if (adapter != null) {
			emptyView.setText("");
			adapter.changeCursor(null);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// Also called directly with a null loader and cursor for an empty queue.
		// changeCursor(null) then empties the adapter and the empty view shows the tip.
		listView.setEmptyView(emptyView);
		emptyView.setText(StringIds.empty_tip);
		adapter.changeCursor(data);
		scrollToCurrentTrack();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.draroren.music.metachanged");
		filter.addAction("com.draroren.music.playstatechanged");
		filter.addAction("com.draroren.music.queuechanged");
		// Paired with unregisterReceiver in onDestroy().
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Create an empty adapter we will use to display the loaded data.
		adapter = new PlaylistAdapter(getActivity(), null, 0, getManager());
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		listView.setOnTouchListener(this);

		viewConfig = ViewConfiguration.get(getActivity());
		gestureDetector = new GestureDetector(getActivity(),
				gestureListener);
		// Both onTouch and the gesture listener post to this handler.
		handler = new PlaylistHandler(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume picks up queue changes made while paused; onLoadFinished
		// scrolls again once the new rows arrive.
		reloadPlaylist();
		scrollToCurrentTrack();
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Cursor cursor = adapter.getCursor();
		if (cursor != null) {
			PlayerController player = getManager();
			player.playAll(getActivity(), cursor, position);
		}
	}

	private GestureDetector.OnGestureListener gestureListener = new PlaylistGestureListener(this);

	public boolean onTouch(View v, MotionEvent event) {
		// UP and CANCEL always schedule the clear. MOVE schedules it once per press, when the
		// finger leaves the slop around the onShowPress point. For example, with slop 16 and a
		// press at x=100, x=117 clears it.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: {
			handler.sendEmptyMessage(1);
			break;
		}
		case MotionEvent.ACTION_MOVE:
			if (pressPending
					&& (Math.abs(event.getX() - pressX) > viewConfig
							.getScaledTouchSlop() || Math.abs(event.getY()
							- pressY) > viewConfig.getScaledTouchSlop())) {
				handler.sendEmptyMessage(1);
				pressPending = false;
			}
			break;
		case MotionEvent.ACTION_CANCEL: {
			handler.sendEmptyMessage(1);
			break;
		}
		}

		// Events also feed the detector, whose press callbacks post the highlight. Its result is
		// returned here, and when it is false the ListView handles the event itself.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		getActivity().unregisterReceiver(receiver);
	}
}
