/*
 * Hides the activity's keyboard only when the input is exactly "ok"; every other input, including
 * differences in case, is ignored, and a null input throws.
 */
package com.velmevex.tiida.weather;

import com.velmevex.tiida.weather.view.OnInputListener;

class ResultOkListener implements OnInputListener {
	
	final CitySelectActivity activity;
	
	ResultOkListener(CitySelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onInput(String input) {
		if(input.equals("ok")){
			activity.hideKeyboard();
		}
		
	}

}
