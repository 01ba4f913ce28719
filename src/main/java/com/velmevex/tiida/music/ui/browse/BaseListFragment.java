/*
 * Shared base for cursor-backed browse lists: it inflates a list with an empty-text view, lets
 * subclasses supply the adapter, and adds press feedback to rows. Touches go to onTouch and then
 * to a GestureDetector whose ListGestureListener posts HIGHLIGHT_ITEM to a ListTouchHandler on
 * show-press or tap. The handler calls highlightItemAt, which caches the touched row's views and
 * restyles them. Release, cancel or a move beyond touch slop posts CLEAR_SELECT_TIP, which the
 * handler turns into a CLEAR_SELECTION 10 ms later that calls clearSelection on the cached views.
 * The package-private touch fields are written by those helper classes.
 */
package com.velmevex.tiida.music.ui.browse;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.ui.adapter.BaseCursorAdapter;

public abstract class BaseListFragment extends ServiceBoundFragment implements View.OnTouchListener, AdapterView.OnItemClickListener {

	private ListView listView;

	private TextView emptyTextView;
	GestureDetector gestureDetector;

	private GestureDetector.OnGestureListener gestureListener = new ListGestureListener(this);
	private ViewConfiguration touchConfig;
	Handler touchHandler = null;

	/**
	 * Set by the show-press callback and reset when a move passes the touch slop, so a drag clears
	 * the highlight only once.
	 */
	boolean touchActive = false;
	int touchDownX = 0;
	int touchDownY = 0;

	protected abstract BaseCursorAdapter createAdapter();

	/**
	 * This needs onCreateView to have run; it installs the empty view each time, so the text shows
	 * whenever the adapter has no rows.
	 */
	protected void setEmptyText(int resId) {
		emptyTextView.setText(resId);
		listView.setEmptyView(emptyTextView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_list, container, false);
		listView = (ListView) view.findViewById(ViewIds.listview);
		emptyTextView = (TextView) view.findViewById(ViewIds.tv_empty);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// createAdapter is called here, so subclasses that start loaders after calling super have
		// their adapter ready.
		listView.setAdapter(createAdapter());
		listView.setOnCreateContextMenuListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnTouchListener(this);
		touchConfig = ViewConfiguration.get(getActivity());
		gestureDetector = new GestureDetector(getActivity(), gestureListener);
		// A Handler built with no Looper is bound to the thread running this callback, so
		// highlight and clear steps run on that thread.
		touchHandler = new ListTouchHandler(this);
	}

	/**
	 * These are the views of the last highlighted row; they are kept between highlightItemAt and
	 * clearSelection so the clear undoes the same row.
	 */
	private ImageView iconView;
	private TextView titleView;
	private TextView summaryView;
	private TextView durationView;
	private RelativeLayout itemLayout;
	private View itemView;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchHandler.sendEmptyMessage(ListTouchHandler.CLEAR_SELECT_TIP);
			break;
		case MotionEvent.ACTION_MOVE:
			// For example, with a scaled slop of 16 px and a down x of 100, a move to 117 clears
			// the highlight, and a move to 116 does not.
			if (touchActive
					&& (Math.abs(event.getX() - touchDownX) > touchConfig.getScaledTouchSlop() || Math.abs(event.getY() - touchDownY) > touchConfig
							.getScaledTouchSlop())) {
				touchHandler.sendEmptyMessage(ListTouchHandler.CLEAR_SELECT_TIP);
				touchActive = false;
			}
			break;
		default:
			break;
		}
		return gestureDetector.onTouchEvent(event);
	}

	final void clearSelection() {
		if (null != iconView) {
			Object tag = iconView.getTag();
			if (null != tag) {
				// Icons carry their drawable id as a Long tag; each selected (_s) id maps back to
				// its plain id, and the tag is updated to match.
				long drawableId = (Long) iconView.getTag();
				if (drawableId == DrawableIds.tab_ic_album_s) {
					iconView.setImageResource(DrawableIds.tab_ic_album);
					iconView.setTag(Long.valueOf(DrawableIds.tab_ic_album));
				} else if (drawableId == DrawableIds.tab_ic_artist_s) {
					iconView.setImageResource(DrawableIds.tab_ic_artist);
					iconView.setTag(Long.valueOf(DrawableIds.tab_ic_artist));
				} else if (drawableId == DrawableIds.tab_ic_song_s) {
					iconView.setImageResource(DrawableIds.tab_ic_song);
					iconView.setTag(Long.valueOf(DrawableIds.tab_ic_song));
				}
			}
		}
		if (null != titleView && null != summaryView && null != durationView) {
			titleView.setTextColor(Color.WHITE);
			durationView.setTextColor(Color.WHITE);
			summaryView.setTextColor(Color.WHITE);
		}

		if (null != itemLayout) {
			int paddingLeft = itemLayout.getPaddingLeft();
			int paddingRight = itemLayout.getPaddingRight();
			// Keeps the left and right padding and zeroes the top and bottom, the same as
			// highlightItemAt.
			itemLayout.setPadding(paddingLeft, 0, paddingRight, 0);
		}
	}

	void highlightItemAt(int x, int y) {
		// Child index is list position minus first visible position: position 12 with first
		// visible 10 gives child 2. When no child is found, the views cached by an earlier call
		// stay and are restyled below.
		int index = listView.pointToPosition(x, y);
		int fv = listView.getFirstVisiblePosition();
		itemView = listView.getChildAt(index - fv);
		if (null != itemView) {
			itemLayout = (RelativeLayout) itemView.findViewById(ViewIds.list_item_layout);
			iconView = (ImageView) itemView.findViewById(ViewIds.list_item_icon);
			titleView = (TextView) itemView.findViewById(ViewIds.list_item_title);
			summaryView = (TextView) itemView.findViewById(ViewIds.list_item_sumarry);
			durationView = (TextView) itemView.findViewById(ViewIds.list_item_duration);
		}

		if (null != iconView) {
			Object tag = iconView.getTag();
			if (null != tag) {
				long drawableId = (Long) iconView.getTag();
				// Plain ids map to their selected _s ids, the reverse of clearSelection.
				if (drawableId == DrawableIds.tab_ic_album) {
					iconView.setImageResource(DrawableIds.tab_ic_album_s);
					iconView.setTag(Long.valueOf(DrawableIds.tab_ic_album_s));
				} else if (drawableId == DrawableIds.tab_ic_artist) {
					iconView.setImageResource(DrawableIds.tab_ic_artist_s);
					iconView.setTag(Long.valueOf(DrawableIds.tab_ic_artist_s));
				} else if (drawableId == DrawableIds.tab_ic_song) {
					iconView.setImageResource(DrawableIds.tab_ic_song_s);
					iconView.setTag(Long.valueOf(DrawableIds.tab_ic_song_s));
				}
			}
		}

		if (null != titleView && null != summaryView && null != durationView) {
			titleView.setTextColor(Color.BLACK);
			durationView.setTextColor(Color.BLACK);
			summaryView.setTextColor(Color.BLACK);
		}

		if (null != itemLayout) {
			int paddingLeft = itemLayout.getPaddingLeft();
			int paddingRight = itemLayout.getPaddingRight();
			itemLayout.setPadding(paddingLeft, 0, paddingRight, 0);
		}
	}
}
