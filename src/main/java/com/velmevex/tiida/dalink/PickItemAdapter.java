/*
 * Backs a list with ShortcutInfo entries. Each entry is shown as one text row, with the entry's
 * label as its text and its icon as the left compound drawable.
 */
package com.velmevex.tiida.dalink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class PickItemAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<ShortcutInfo> items;

	public PickItemAdapter(Context context, List<ShortcutInfo> items) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list keeps its order.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// A recycled row is reused, and a new one is inflated from pick_item. The cast below needs
		// that layout's root to be a TextView.
		if (view == null) {
			view = inflater.inflate(R.layout.pick_item, parent, false);
		}

		ShortcutInfo item = (ShortcutInfo) getItem(position);
		TextView text = (TextView) view;

		text.setText(item.label);
		text.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null,
				null);

		return view;
	}
}
