/*
 * Binds song rows into the shared row layout: title from column 1, summary from column 2, and
 * column 3 as milliseconds formatted by TimeFormatter, always with the plain song icon.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.util.TimeFormatter;

public class SongAdapter extends BaseCursorAdapter {

	public SongAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ItemHolder itemHolder = (ItemHolder) view.getTag();
		itemHolder.title.setText(cursor.getString(1));
		itemHolder.summary.setText(cursor.getString(2));
		long duration = cursor.getLong(3);
		itemHolder.duration.setText(TimeFormatter.formatTime(duration));
		itemHolder.icon.setImageResource(DrawableIds.tab_ic_song);
		// The tag holds the icon resource id as a boxed Integer.
		itemHolder.icon.setTag(DrawableIds.tab_ic_song);
	}

}
