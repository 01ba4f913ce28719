/*
 * Backs a ViewPager with a growing list of fragments, and the page count and each page come
 * straight from that list. notifyPlayerChanged hands a PlayerController to every fragment that
 * implements ServiceCallback, so a page added afterwards gets the controller only on the next such
 * call.
 */
package com.velmevex.tiida.music.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draroren.music.PlayerController;
import com.velmevex.tiida.music.ui.browse.ServiceCallback;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
	
	private final ArrayList<Fragment> fragments  = new ArrayList<Fragment>();
	
	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		return fragments.get(index);
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
		// Notifying after each add makes the pager pick up the new page count.
		notifyDataSetChanged();
	}
	
	public void notifyPlayerChanged(PlayerController manager) {
		for(int i = 0; i < fragments.size();i++) {
			if(fragments.get(i) instanceof ServiceCallback) {
				((ServiceCallback)fragments.get(i)).setManager(manager);
			}
		}
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}
}
