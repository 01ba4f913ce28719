/*
 * Lets the user choose a city by typing on an on-screen keyboard fragment, from a hot-city view,
 * or by locating the device, and returns the choice to the caller. Typing filters
 * CitySearchAdapter. updateListVisibility then shows the match list, the hot-city area or neither,
 * by keyboard visibility and match count. Each choice leaves through finishWithCity, which sets
 * RESULT_OK with "city" and "isGps" extras. The location client is made in onCreate, started by
 * startLocating, and stopped and unregistered in onDestroy; LocationReceiver handles its result.
 */
package com.velmevex.tiida.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velmevex.tiida.weather.adapter.CitySearchAdapter;
import com.velmevex.tiida.weather.view.FragmentKeyboard;
import com.velmevex.tiida.weather.view.HotCityView;
import com.velmevex.tiida.weather.view.OnInputListener;
import com.velmevex.tiida.weather.view.OnSubmitListener;

/**
 * Activity for choosing a city.
 */
public class CitySelectActivity extends Activity implements TextWatcher {
    /**
     * LocationReceiver logs under this tag as well.
     */
    protected static final String TAG = CitySelectActivity.class.getName();

    private EditText searchEdit;

    CitySearchAdapter cityAdapter;

    private ListView cityList;

    private View hotArea;

    private HotCityView hotCity;

    private Dialog locatingDialog;

    /**
     * Package-private so that LocationReceiver can stop the client after a fix.
     */
    LocationClient locationClient;

    FragmentKeyboard keyboard;

    private View.OnClickListener searchClickListener = new CitySelectShowListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new CitySelectItemListener(this);

    private OnSubmitListener hotCityListener = new HotCityChangeListener(this);

    private OnInputListener keyboardListener = new ResultOkListener(this);

    BDLocationListener locationListener = new LocationReceiver(this);

    private void bindViews() {
        cityList = (ListView) findViewById(ViewIds.citys_list);
        cityList.setOnItemClickListener(itemClickListener);
        cityAdapter = new CitySearchAdapter(this);
        cityList.setAdapter(cityAdapter);

        searchEdit = (EditText) findViewById(ViewIds.search_edit);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnClickListener(searchClickListener);

        hotArea = findViewById(ViewIds.hot_area);
        hotCity = (HotCityView) findViewById(ViewIds.hot_city);
        hotCity.setOnClickListener(hotCityListener);

        // The keyboard fragment must be declared in the layout under this id; setInputField links
        // its keys to the search field.
        keyboard = (FragmentKeyboard) getFragmentManager().findFragmentById(ViewIds.keyboard);
        keyboard.setInputField(searchEdit);
        keyboard.setInputListener(keyboardListener);
    }

    /**
     * The extra keys "city" and "isGps" are the ones CityManagerActivity reads in
     * onActivityResult.
     */
    final void finishWithCity(String city, boolean isGps) {
        Intent data = new Intent();
        data.putExtra("city", city);
        data.putExtra("isGps", isGps);
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: keyboard shown with 3 matches shows the list and hides the hot area; shown with 0
     * matches shows the hot area; keyboard hidden hides both.
     */
    final void updateListVisibility() {
        Log.d("devtag", "is keyboard hiden=" + keyboard.isHidden());
        if (!keyboard.isHidden()) {
            if (cityAdapter.getCount() > 0) {
                cityList.setVisibility(View.VISIBLE);
                hotArea.setVisibility(View.GONE);
            } else {
                cityList.setVisibility(View.GONE);
                hotArea.setVisibility(View.VISIBLE);
            }
        } else {
            cityList.setVisibility(View.GONE);
            hotArea.setVisibility(View.GONE);
        }
    }

    private void handleBack(){
    	// Back first closes an open keyboard and only closes the activity once the keyboard is
    	// hidden.
    	if (!keyboard.isHidden()) {
            hideKeyboard();
        } else {
            finish();
        }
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
        setContentView(LayoutIds.select_city);
        bindViews();
        // Created after bindViews with the options from buildLocationOption; the listener is
        // removed again in onDestroy.
        locationClient = new LocationClient(this, buildLocationOption());
        locationClient.registerLocationListener(locationListener);

        // The keyboard starts hidden, so the updateListVisibility call that follows starts with
        // both the list and the hot area gone.
        FragmentTransaction tran = getFragmentManager().beginTransaction();
        tran.hide(keyboard);
        tran.commit();
        updateListVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop is called only when the client was started, since startLocating may never have run.
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
        locationClient.unRegisterLocationListener(locationListener);
    }

    public void onBackClick(View v) {
    	handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void onHomeClick(View v) {
        Intent intent=new Intent();
        intent.setClassName("com.velmevex.tiida.dalink", "com.velmevex.tiida.dalink.CarActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Unlike the city manager's home button, this one also finishes the activity.
        this.finish();
    }

    private LocationClientOption buildLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // LocationReceiver reads the district from the result, so address details are requested
        // along with the position.
        option.setAddrType("all");
        option.setScanSpan(0);
        option.disableCache(true);

        return option;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void startLocating() {
        // The client is started on each request, and LocationReceiver stops it after the first
        // result, so each call yields one fix.
        locationClient.start();
        locationClient.requestLocation();
    }

    final void showLocatingDialog() {
        // The dialog is built once and reused; it cannot be cancelled by the user, so
        // dismissLocatingDialog is what closes it.
        if (null == locatingDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(StringIds.locating);
            locatingDialog = builder.create();
            locatingDialog.setCancelable(false);
            locatingDialog.setOnCancelListener(new CancelStopListener(this));
            locatingDialog.setOnDismissListener(new DismissStopListener(this));
        }
        locatingDialog.show();
    }

    final void dismissLocatingDialog() {
        // Does nothing if the dialog was never created.
        if (null != locatingDialog) {
            locatingDialog.dismiss();
        }
    }

    final void hideKeyboard() {
        FragmentTransaction tran = getFragmentManager().beginTransaction();
        tran.hide(keyboard);
        tran.commit();
        updateListVisibility();

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit re-runs the adapter's filter with the full current text.
        cityAdapter.getFilter().filter(s);
    }
}
