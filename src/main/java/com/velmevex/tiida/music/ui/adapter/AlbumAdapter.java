/*
 * Binds album rows from a cursor into the shared row built by BaseCursorAdapter, taking the title
 * from column 1 and the summary from column 2, and hiding the duration field.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.albumart.AlbumArtLoader;

public class AlbumAdapter extends BaseCursorAdapter {

	public AlbumAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		ItemHolder itemHolder = (ItemHolder) view.getTag();
		itemHolder.title.setText(cursor.getString(1));
		itemHolder.summary.setText(cursor.getString(2));
		itemHolder.duration.setVisibility(View.GONE);
		
		// Column 0 is the album id that keys the art lookup, and the default album icon is handed
		// to AlbumArtLoader with the icon view and that id.
		long albumId = cursor.getLong(0);
		Drawable defaultIcon = context.getResources().getDrawable(DrawableIds.tab_ic_album);
		AlbumArtLoader.getInstance().display(context, itemHolder.icon, albumId, defaultIcon);
	}
}
