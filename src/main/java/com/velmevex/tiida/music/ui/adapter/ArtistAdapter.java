/*
 * Binds artist rows into the shared row layout, showing the name from column 1 and the count from
 * column 2 followed by a fixed song-count suffix, with the duration hidden and a fixed artist
 * icon.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.velmevex.tiida.music.DrawableIds;

public class ArtistAdapter extends BaseCursorAdapter {

	public ArtistAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ItemHolder itemHolder = (ItemHolder) view.getTag();
		itemHolder.title.setText(cursor.getString(1));
		itemHolder.summary.setText(cursor.getString(2)+"首歌曲");
		itemHolder.duration.setVisibility(View.GONE);
		itemHolder.icon.setImageResource(DrawableIds.tab_ic_artist);
		// The tag records which icon is shown, boxed as a Long.
		itemHolder.icon.setTag(Long.valueOf(DrawableIds.tab_ic_artist));
	}

}
