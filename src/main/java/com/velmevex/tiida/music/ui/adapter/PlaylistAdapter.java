/*
 * Shows a playlist cursor as rows that mark the track the player currently holds. The constructor
 * resolves two row backgrounds from theme attributes, and newView builds a PlaylistHolder whose
 * spectrum animation is the spectrum view's background. bindView compares each row's id in column
 * 0 with the player's audio id to choose the highlighted or the normal look. The player comes from
 * the constructor or setPlayer, or, if still null at bind time, from the activity's static
 * listener.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draroren.music.PlayerController;
import com.velmevex.tiida.music.AttrIds;
import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.activities.HsaeMusicActivity;
import com.velmevex.tiida.music.util.TimeFormatter;

public class PlaylistAdapter extends CursorAdapter {

	/**
	 * Applied to the row whose id matches the player's audio id, taken from the pressed-item
	 * attribute.
	 */
	private Drawable playingBackground;
	private Drawable normalBackground;

	private PlayerController player;

	public PlaylistAdapter(Context context, Cursor c, int flags,
			PlayerController manager) {
		super(context, c, flags);
		player = manager;
		int[] attrs = new int[] {
				AttrIds.res_attr_bg_list_item_normal,
				AttrIds.res_attr_bg_list_item_pressed
		};
		// The order of attrs fixes the indexes read below: 0 is the normal background and 1 the
		// pressed one used for the playing row; recycle is called only after both drawables are
		// read.
		TypedArray a = context.obtainStyledAttributes(attrs);
		normalBackground = a.getDrawable(0);
		playingBackground = a.getDrawable(1);
		a.recycle();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(LayoutIds.playlist_item, parent, false);

		PlaylistHolder vh = new PlaylistHolder(this);
		vh.title = (TextView) rowView.findViewById(ViewIds.list_item_title);
		vh.summary = (TextView) rowView
				.findViewById(ViewIds.list_item_sumarry);
		vh.duration = (TextView) rowView
				.findViewById(ViewIds.list_item_duration);
		vh.icon = (ImageView) rowView.findViewById(ViewIds.list_item_icon);
		vh.spectrum = (ImageView) rowView.findViewById(ViewIds.anmi_spectrum);
		// The spectrum view's background in playlist_item must be an AnimationDrawable, or this
		// cast throws when a row is created.
		vh.spectrumAnimation = (AnimationDrawable) vh.spectrum
				.getBackground();
		rowView.setTag(vh);
		return rowView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		PlaylistHolder itemHolder = (PlaylistHolder) view.getTag();
		itemHolder.title.setText(cursor.getString(1));
		itemHolder.summary.setText(cursor.getString(2));
		// Duration comes from column 4 here, not column 3 as in the song adapters, so the cursor
		// needs at least five columns with milliseconds in column 4.
		long duration = cursor.getLong(4);
		itemHolder.duration.setText(TimeFormatter.formatTime(duration));

		 // Filled lazily from the activity's static listener so rows bound before setPlayer can
		 // still be highlighted; once non-null the field is kept.
		 if(player == null) {
			 player = HsaeMusicActivity.listener;
		 }

		// Both branches set background, icon, tag, text colors, selection and spectrum, because a
		// recycled row would otherwise keep the look of the track it showed before.
		if (player != null
				&& (player.getAudioId() == cursor.getLong(0))) {
			view.setBackgroundDrawable(playingBackground);
			itemHolder.icon.setImageResource(DrawableIds.tab_ic_song_s);
			itemHolder.icon.setTag(DrawableIds.tab_ic_song_s);
			itemHolder.spectrum.setVisibility(View.VISIBLE);
			itemHolder.title.setTextColor(Color.rgb(6, 6, 60));
			itemHolder.title.setSelected(true);
			itemHolder.summary.setTextColor(Color.rgb(6, 6, 60));
			itemHolder.summary.setSelected(true);
			itemHolder.duration.setTextColor(Color.rgb(6, 6, 60));
			// The animation runs only while playing; a paused current track keeps the spectrum
			// visible but still.
			if (player.isPlaying()) {
				itemHolder.spectrumAnimation.start();
			} else {
				itemHolder.spectrumAnimation.stop();
			}
		} else {
			itemHolder.icon.setImageResource(DrawableIds.tab_ic_song);
			itemHolder.icon.setTag(DrawableIds.tab_ic_song);
			itemHolder.title.setTextColor(Color.rgb(255, 255, 255));
			itemHolder.summary.setTextColor(Color.rgb(255, 255, 255));
			itemHolder.duration.setTextColor(Color.rgb(255, 255, 255));
			itemHolder.title.setSelected(false);
			itemHolder.summary.setSelected(false);
			view.setBackgroundDrawable(normalBackground);
			itemHolder.spectrum.setVisibility(View.INVISIBLE);
			itemHolder.spectrumAnimation.stop();
		}
	}

	public void setPlayer(PlayerController p) {
		player = p;
	}
}
