/*
 * Binds song rows like SongAdapter: title from column 1, summary from column 2, and column 3 as
 * milliseconds formatted by TimeFormatter, with the song icon.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.util.TimeFormatter;

public class SongListAdapter extends BaseCursorAdapter {

	public SongListAdapter(Context context, Cursor c, int flags) {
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
		// Unlike SongAdapter, the tag stores the icon id boxed as a Long, so code reading the tag
		// must expect that type.
		itemHolder.icon.setTag(Long.valueOf(DrawableIds.tab_ic_song));
	}

}
