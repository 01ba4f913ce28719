/*
 * Handles WeatherFragment's posted weather callbacks on the handler's thread. What 0 ignores
 * msg.obj and redraws the fling view's current city from cache through showCity; what 1 casts obj
 * to WeatherError and shows one short toast for each known kind, and nothing for other kinds.
 */
package com.velmevex.tiida.weather;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.draroren.weather.WeatherError;

class WeatherFragmentHandler extends Handler {
	
	final WeatherFragment fragment;

	WeatherFragmentHandler(WeatherFragment f) {
		this.fragment=f;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.showCity(fragment.flingView.getCurrentItem());
			break;
		case 1:
			WeatherError e=(WeatherError)msg.obj;
			switch(e){
			case NETWORK_ERROR:
				Toast.makeText(fragment.getActivity(), "\u65e0\u7f51\u7edc", Toast.LENGTH_SHORT).show();
				break;
			case CITY_ERROR:
				Toast.makeText(fragment.getActivity(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
				break;
			case DATA_ERROR:
				Toast.makeText(fragment.getActivity(), "\u83b7\u53d6\u5929\u6c14\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6", Toast.LENGTH_SHORT).show();
				break;
			}
			break;
		}
	}
}
