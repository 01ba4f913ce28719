/*
 * Runs the first-run guide: a four-page ViewPager with a row of dot indicators. The third page
 * lets the user pick the default or brown theme, and the last page carries the start button. The
 * theme saved under tiida_theme sets the activity style, the initially selected theme label and
 * the window background. The theme listeners receive both labels and the root view. Page changes
 * go to GuidePageListener and the start button to GuideFinishClickListener. Back stops
 * BluetoothChatService before the default key handling.
 */
package com.velmevex.tiida.dalink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroren.dalink.VehicleSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Show new users the usage of the application, enable them
 * to choose different themes in this module.
 */

public class GuideActivity extends Activity {
	private static final String TAG = GuideActivity.class.getSimpleName();
	private RelativeLayout pageLayout;
	ImageView pageImage;
	Button startButton;
	/**
	 * One dot per adapter page, indexed by pager position.
	 */
	ImageView[] indicators;
	private LinearLayout pageIndicator;
	private ViewPager viewPager;
	private List<View> pages = null;
	
	SharedPreferences settings = null;
	VehicleSettings vehicleSettings = null;
	
	/**
	 * True unless the saved theme is something other than default_theme; it decides the initially
	 * selected theme label, the starting background and the last page image's selected state.
	 */
	private boolean defaultTheme = true;
	
	private ViewPager.OnPageChangeListener pageChangeListener = new GuidePageListener(this);
	
	private View.OnClickListener startClickListener = new GuideFinishClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "++onCreate++");
		super.onCreate(savedInstanceState);
		// Set the theme of this activity based on saved choice.
		final String theme = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("tiida_theme", "default_theme");
		if (theme.equals("default_theme")) {
			setTheme(R.style.GuideDefaultTheme);
			defaultTheme = true;
		} else {
			setTheme(R.style.GuideBrownTheme);
			defaultTheme = false;
		}
		setContentView(R.layout.guide);
		// Initialize used resources
		LayoutInflater inflater = LayoutInflater.from(this);
		settings = getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
		// The pager displays four pages in total.
		pages = new ArrayList<View>();
		// Bind views
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageIndicator = (LinearLayout) findViewById(R.id.page_indicator);
		// Monitor page changing event
		viewPager.setOnPageChangeListener(pageChangeListener);
		// The content view, whose background follows the chosen theme
		ViewGroup container = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
		// The first child of the content frame is the guide layout's root; its background is set
		// below and it is handed to both theme listeners.
		final View rootView = container.getChildAt(0);
		// Populate the pager
		for (int i = 0; i < 4; i++) {
			// pageLayout and pageImage are fields reassigned on each pass, so after the loop they
			// refer to the last page.
			pageLayout = (RelativeLayout) inflater.inflate(R.layout.guide_item, null);
			pageImage = new ImageView(this);
			// Set individual background for each page
			if (i == 0) {
				pageImage.setImageResource(R.drawable.bg_splash_01);
			} else if (i == 1) {
				pageImage.setImageResource(R.drawable.bg_splash_02);
			} else if (i == 2) {
				pageImage.setImageResource(R.drawable.bg_splash_theme);
			} else {
				pageImage.setImageResource(R.drawable.selector_splash);
			}
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			rl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			pageImage.setLayoutParams(rl);
			pageLayout.addView(pageImage);
			// Add the Start Using button to last page
			if (i == 3) {
				// The button layout reuses the image's full-size params, so it covers the whole
				// page.
				LinearLayout button_layout = (LinearLayout) inflater.inflate(R.layout.guide_start_layout, null);
				button_layout.setLayoutParams(rl);
				startButton = (Button) button_layout.findViewById(R.id.start_button);
				startButton.setOnClickListener(startClickListener);
				pageLayout.addView(button_layout);
				// The last image uses a selector drawable and is marked selected only for a
				// non-default theme, which picks the selector's selected-state drawable.
				if (defaultTheme) {
					pageImage.setSelected(false);
				} else {
					pageImage.setSelected(true);
				}
			}
			// Add the theme selecting section to the third page.
			if (i == 2) {
				LinearLayout theme_layout = (LinearLayout) inflater.inflate(R.layout.theme_select_layout, null);
				theme_layout.setLayoutParams(rl);
				// The default and brown theme TextViews
				TextView defaultTheme = (TextView) theme_layout.findViewById(R.id.default_text);
				final TextView brownTheme = (TextView) theme_layout.findViewById(R.id.brown_text);
				// Set initial state based on saved choice
				if (this.defaultTheme) {
					defaultTheme.setSelected(true);
					rootView.setBackgroundResource(R.drawable.bg_main);
				} else {
					brownTheme.setSelected(true);
					rootView.setBackgroundResource(R.drawable.brown_bg_main);
				}
				// Each listener gets the clicked label first, the other label second, then
				// rootView.
				defaultTheme.setOnClickListener(new DefaultThemeClickListener(this, defaultTheme, brownTheme, rootView));
				brownTheme.setOnClickListener(new BrownThemeClickListener(this, brownTheme, defaultTheme, rootView));
				pageLayout.addView(theme_layout);
			}
			pages.add(pageLayout);
		}
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		// Initialize dotted page indicators
		indicators = new ImageView[viewPager.getAdapter().getCount()];
		for (int i = 0; i < indicators.length; i++) {
			ImageView indicatorItem = new ImageView(this);
			indicatorItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			indicatorItem.setPadding(10, 0, 10, 0);
			indicatorItem.setImageDrawable(getResources().getDrawable(R.drawable.selector_page_indicator));
			indicators[i] = indicatorItem;
			pageIndicator.addView(indicatorItem);
		}
		indicators[viewPager.getCurrentItem()].setSelected(true);
		
		vehicleSettings = new VehicleSettings(getApplicationContext());
		// Handle touches on the pager.
		viewPager.setOnTouchListener(new MotionFuzzListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stop the service when user click the back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The service is stopped before falling through to the default key handling, so the
			// back press still proceeds.
			Intent linkService = new Intent(this, BluetoothChatService.class);
			stopService(linkService);
		}

		return super.onKeyDown(keyCode, event);
	}
}
