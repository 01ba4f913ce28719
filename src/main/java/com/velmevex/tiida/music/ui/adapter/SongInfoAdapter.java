/*
 * Lists TrackInfo entries from a caller-supplied list, with each row showing title, artist and
 * album. The constructor keeps the caller's list itself, so the count and rows follow that list's
 * current contents. getItem returns null and getItemId returns 0 for every position, so callers
 * can only rely on the position.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.TrackInfo;
import com.velmevex.tiida.music.ViewIds;

import java.util.ArrayList;

public class SongInfoAdapter extends BaseAdapter {

	private ArrayList<TrackInfo> songs;
	private LayoutInflater inflater;

	public SongInfoAdapter(LayoutInflater inflater, ArrayList<TrackInfo> songs) {
		this.songs = songs;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int index, View rowview, ViewGroup parent) {
		
		SongInfoHolder holder;
		// Views are inflated and looked up only when the list offers no recycled row; a recycled
		// row reuses the SongInfoHolder kept in its tag.
		if(rowview == null) {
			rowview = inflater.inflate(LayoutIds.music_info_item, parent, false);
			holder = new SongInfoHolder(this);
			holder.title = (TextView) rowview.findViewById(ViewIds.tvSongName);
			holder.artist = (TextView) rowview.findViewById(ViewIds.tvArtist);
			holder.album = (TextView) rowview.findViewById(ViewIds.tvAlbum);
			rowview.setTag(holder);
		} else {
			holder = (SongInfoHolder) rowview.getTag();
		}
		
		
		holder.title.setText(songs.get(index).getTitle());
		holder.artist.setText(songs.get(index).getArtist());
		holder.album.setText(songs.get(index).getAlbum());
		// All three text views are marked selected on every bind, so recycled rows end up in the
		// same state as new ones.
		holder.title.setSelected(true);
		holder.artist.setSelected(true);
		holder.album.setSelected(true);
		
		return rowview;
	}

}
