/*
 * Base for the cursor-backed list adapters that share one row layout. newView inflates the row,
 * looks up its title, summary, duration and icon views once, and stores them in an ItemHolder set
 * as the row's tag. Subclasses implement only bindView, read the holder back with getTag and fill
 * it from the cursor, so the tag must stay that holder.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.ViewIds;

public abstract class BaseCursorAdapter extends CursorAdapter {

	public BaseCursorAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot false lets the list view add the row itself, while parent
		// still supplies the layout params.
		View rowView = inflater.inflate(LayoutIds.music_list_item, parent,
				false);
		ItemHolder viewHolder = new ItemHolder(this);
		viewHolder.title = (TextView) rowView
				.findViewById(ViewIds.list_item_title);
		viewHolder.summary = (TextView) rowView
				.findViewById(ViewIds.list_item_sumarry);
		viewHolder.duration = (TextView) rowView
				.findViewById(ViewIds.list_item_duration);
		viewHolder.icon = (ImageView) rowView
				.findViewById(ViewIds.list_item_icon);
		rowView.setTag(viewHolder);
		return rowView;
	}
}
