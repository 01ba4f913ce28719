/*
 * Pages through the weather of every saved city, one WeatherDetailItem view per city, with a cube
 * transition and a page indicator. Each onResume reloads the cities from WeatherManager and drops
 * cached views of cities that are gone. It inflates views for new cities and, if the intent names
 * a city, moves to its page; with no cities the activity finishes. Weather callbacks come from
 * onCreate until onDestroy and are posted to DetailHandler.
 */
package com.velmevex.tiida.weather;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.draroren.view.IndicatorView;
import com.draroren.weather.WeatherError;
import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.pager.AnimViewPager;
import com.velmevex.tiida.weather.pager.PageTransition;
import com.velmevex.tiida.weather.view.OnExitListener;
import com.velmevex.tiida.weather.view.WeatherDetailItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WeatherDetailActivity extends Activity implements WeatherListener, OnExitListener {

    List<City> cities = new ArrayList<City>();

    /**
     * Lookups use City's equals and hashCode, so a reloaded City must compare equal to the cached
     * one for its view to be reused.
     */
    Map<City, WeatherDetailItem> detailItems = new HashMap<City, WeatherDetailItem>();

    DetailPagerAdapter pagerAdapter;

    AnimViewPager viewPager;

    IndicatorView indicator;

    private ViewPager.OnPageChangeListener pageListener = new DetailPageListener(this);

    private Handler handler = new DetailHandler(this);
    private void initViews() {
        indicator = (IndicatorView) findViewById(ViewIds.detail_indicator);
        viewPager = (AnimViewPager) findViewById(ViewIds.pager);
        viewPager.setOnPageChangeListener(pageListener);
        pagerAdapter = new DetailPagerAdapter(this);
        viewPager.setTransitionEffect(PageTransition.CubeOut);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * With null weather, refresh runs first; showWeather is called in both cases, with the weather
     * as given.
     */
    final void bindItem(String city, WeatherData weather, WeatherDetailItem item) {
    	if(weather == null){
    		item.refresh();
    	}
    	item.showWeather(city,weather);
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences deployprefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		String preferencesTheme =deployprefs.getString("tiida_theme", "default_theme");
		if(preferencesTheme.equals("default_theme")){
			setTheme(ThemeIds.weather_default_theme);
		}else{
			setTheme(ThemeIds.weather_brown_theme);
		}
        setContentView(LayoutIds.weather_detail);
        // Registered in onCreate and removed in onDestroy, so callbacks keep arriving while the
        // activity is in the background.
        WeatherManager.getInstance(this).addListener(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCities();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the next refreshCities in onResume read the "city" extra of the new
        // intent.
        setIntent(intent);
    }

    private void refreshCities() {
        cities.clear();
        cities = WeatherManager.getInstance(this).getCities();
        int count = cities.size();
        if (count > 0) {
            String city = getIntent().getStringExtra("city");

            // drop pages of cities that are no longer saved
            Iterator<Map.Entry<City, WeatherDetailItem>> it = detailItems.entrySet().iterator();
            while(it.hasNext()){
            	Map.Entry<City, WeatherDetailItem> e = it.next();
            	// indexOf uses City.equals, so a key stays only if an equal City is still in the
            	// reloaded list.
            	if(cities.indexOf(e.getKey())==-1){
            		it.remove();
            	}
            }

            for(City c:cities){
            	if(!detailItems.containsKey(c)){

            		// Inflated without a parent; the view is tagged with its City and cached so
            		// later resumes reuse it.
            		WeatherDetailItem di = (WeatherDetailItem) getLayoutInflater()
            		.inflate(LayoutIds.weather_detail_item, null);

            		di.setCity(c);
            		di.setTag(c);
            		detailItems.put(c, di);
            	}
            }

            // The adapter is told about the new page set before setCurrentItem, so the target page
            // index exists in the pager.
            pagerAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(city)) {
                for (int i = 0; i < count; i++) {

                    // Example: cities [A, B, C] with extra "B" moves to page 1; a name not in the
                    // list leaves the current page.
                    if (city.equals(cities.get(i).getCity())) {
                        viewPager.setCurrentItem(i, true);
                        break;
                    }
                }
            }

            indicator.setCount(count);
            int currentItem = viewPager.getCurrentItem();
            int setCurrent = currentItem;
            // Example: the pager on page 4 with 3 cities gives the indicator page 0.
            if (currentItem > cities.size() - 1) {
                setCurrent = 0;
            }
            indicator.setCurr(setCurrent);
        } else {
            finish();
        }
    }

    @Override
    public void onWeatherUpdated(String city, WeatherData weather) {
        // What 0 carries the weather in obj; the city name is not included.
        Message msg = new Message();
        msg.obj = weather;
        msg.what = 0;
        handler.sendMessage(msg);
    }

    @Override
    public void onWeatherFailed(String city, WeatherError ex) {
        // What 1 carries the city in the data bundle under "city" and the error in obj.
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("city", city);
        msg.setData(b);
        msg.obj = ex;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WeatherManager.getInstance(this).removeListener(this);
    }

    public void onHomeClick(View v) {
        // Home only closes this activity.
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

	@Override
	public void onStop() {
		super.onStop();
	}


}
