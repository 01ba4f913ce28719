package com.velmevex.tiida.music.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.y;

import com.draroren.music.PlayerController;
import com.velmevex.tiida.music.ui.browse.ServiceCallback;

import java.util.ArrayList;

public class FragmentAdapter extends y {
	
	private final ArrayList<Fragment> fragments  = new ArrayList<Fragment>();
	
	public FragmentAdapter(r fm) {
		super(fm);
	}

	/**
	 * Returns the fragment at this index, in insertion order.
	 */
	@Override
	public Fragment a(int index) {
		return fragments.get(index);
	}

	/**
	 * Duplicates aren't filtered, so adding the same fragment twice counts it twice.
	 */
	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
		c();
	}
	
	/**
	 * Only fragments implementing ServiceCallback receive the controller. Fragments added
	 * afterwards don't get it until this is called again.
	 */
	public void notifyPlayerChanged(PlayerController manager) {
		for(int i = 0; i < fragments.size();i++) {
			if(fragments.get(i) instanceof ServiceCallback) {
				((ServiceCallback)fragments.get(i)).setManager(manager);
			}
		}
	}
	
	@Override
	public int b() {
		return fragments.size();
	}
}
