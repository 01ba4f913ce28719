/*
 * Shows the keyboard fragment on click when it is hidden and then refreshes the list's visibility;
 * a click while the keyboard shows does nothing.
 */
package com.velmevex.tiida.weather;

import android.app.FragmentTransaction;
import android.view.View;

class CitySelectShowListener implements View.OnClickListener {
	
	final CitySelectActivity activity;
	
	CitySelectShowListener(CitySelectActivity activity){
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
	    boolean hidden = activity.keyboard.isHidden();
	    if (hidden) {
	    	// Both show and commit are needed, because a transaction that is built but never
	    	// committed changes nothing.
	    	FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
	        transaction.show(activity.keyboard);
	        transaction.commit();
	        activity.updateListVisibility();
	    }
    }

}
