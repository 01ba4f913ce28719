/*
 * Finishes city selection with the getNameCn value of the tapped row's city.
 */
package com.velmevex.tiida.weather;

import android.view.View;
import android.widget.AdapterView;

import com.draroren.weather.model.CityInfo;

class CitySelectItemListener implements AdapterView.OnItemClickListener {
	
	final CitySelectActivity activity;
	
	CitySelectItemListener(CitySelectActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
	    // Position indexes the adapter's list directly, which holds only while the list view adds
	    // no header rows.
	    CityInfo data = activity.cityAdapter.getCities().get(position);
	    activity.finishWithCity(data.getNameCn(), false);
    }

}
