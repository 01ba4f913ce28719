/*
 * One city's weather page: a header with the city name, a GPS marker and a refresh button, above a
 * WeatherDetail and a WeatherForecast that showWeather fills. The refresh button is swapped for a
 * progress bar while the shared WeatherManager reports an update for the city's name. setCity must
 * run before showWeather, refresh or updateRefreshState, since all of them read the city field.
 * onFinishInflate casts the context, so the view must be inflated with a WeatherDetailActivity as
 * its context.
 */
package com.velmevex.tiida.weather.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draroren.weather.model.WeatherData;
import com.velmevex.tiida.weather.CityManagerActivity;
import com.velmevex.tiida.weather.ViewIds;
import com.velmevex.tiida.weather.WeatherDetailActivity;
import com.velmevex.tiida.weather.WeatherManager;
import com.velmevex.tiida.weather.entity.City;
import com.velmevex.tiida.weather.util.LogUtil;

public class WeatherDetailItem extends LinearLayout implements View.OnClickListener {
    private TextView cityText;
    private ImageView gpsIcon;
    private ImageView refreshButton;
    private WeatherDetail detailView;
    private WeatherForecast forecast;
    private ProgressBar progressBar;
    private boolean refreshing = false;

    private City city;
    
    private OnExitListener exitListener;

    public WeatherDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Called after each request and after each showWeather, so a finished update restores the
     * button the next time new data is shown.
     */
    public void updateRefreshState(){
        if (WeatherManager.getInstance(getContext()).isUpdating(city.getCity())){
            refreshButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }else {
            refreshing = false;
            refreshButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * The city argument is not used; the header always shows the name from the City set via
     * setCity.
     */
    public void showWeather(String city, WeatherData data){
        cityText.setText(this.city.getCity());
        forecast.updateForecast(data);
        detailView.showWeather(data);
        updateRefreshState();
    }
    
    /**
     * The refreshing flag stops this method from sending repeat requests while one runs;
     * updateRefreshState clears it once the manager reports none. The refresh button's click path
     * does not consult it.
     */
    public void refresh(){
        if (!refreshing){
            refreshing = true;
            WeatherManager.getInstance(getContext()).requestWeather(city.getCity(), getContext());
            updateRefreshState();
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onClick(View view) {
    	// Tapping the city name opens the city manager, then notifies the exit listener if one was
    	// set via setExit.
    	if (view.getId() == ViewIds.detail_city){
    		getContext().startActivity(new Intent(getContext(), CityManagerActivity.class));
    		if (exitListener != null){
    			exitListener.onExit();
    		}
        }else if (view.getId() == ViewIds.btn_update){
           LogUtil.logDebug("update--currCity=" + cityText.getText());
            WeatherManager.getInstance(getContext()).requestWeather(city.getCity(), getContext());
            updateRefreshState();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cityText = (TextView) findViewById(ViewIds.detail_city);
        gpsIcon = (ImageView) findViewById(ViewIds.detail_isgps);
        refreshButton = (ImageView)findViewById(ViewIds.btn_update);
        progressBar = (ProgressBar)findViewById(ViewIds.progress_update);
        
        // Both header views route clicks to onClick, which tells them apart by id.
        cityText.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        detailView = (WeatherDetail) findViewById(ViewIds.detail_observe);
        forecast = (WeatherForecast) findViewById(ViewIds.forecast);
        ((WeatherDetailActivity)getContext()).isChild();
    }

    public void setCity(City city){
        this.city = city;
        // GONE rather than INVISIBLE, so for a non-GPS city the icon gives its space back to the
        // header.
        gpsIcon.setVisibility(city.isGps()?View.VISIBLE:View.GONE);
        updateRefreshState();
    }
    
    /**
     * Changes only the header text, not the city field; the next showWeather writes the City's
     * name back.
     */
    public void setCity(String city){
        cityText.setText(city);
    }
    
    public void setExit(OnExitListener exitListener){
    	this.exitListener = exitListener;
    }
    
    

}
