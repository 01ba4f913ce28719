/*
 * Warning screen shown before the car screen. Touching the remind image toggles a flag and swaps
 * its background between two drawables from the theme. Accept starts the car screen and, only when
 * the flag is set, stores key_accpet_warn so later launches skip this screen; refuse just
 * finishes. The back key also stops BluetoothChatService.
 */
package com.velmevex.tiida.dalink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.draroren.codec.PrefsHelper;

public class WarnActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	
	private static final String TAG = SplashActivity.class.getSimpleName();
	private SharedPreferences preferences = null;
	private boolean remindChecked = false;
	private Drawable pressedDrawable;
	private Drawable normalDrawable;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		Intent intent;
		
		// The service is stopped before the key is passed on to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			intent = new Intent(this, BluetoothChatService.class);
			stopService(intent);
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "++onCreate++");
		super.onCreate(savedInstanceState);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String thisTheme = prefs.getString("tiida_theme", "default_theme");
		// The style has to be chosen before setContentView. The two attributes read below resolve
		// to different drawables depending on which style was applied.
		if (thisTheme.equals("default_theme")) {
			setTheme(R.style.WarnDefaultTheme);
		} else {
			setTheme(R.style.WarnBrownTheme);
		}		
		
		setContentView(R.layout.warn);
		preferences = getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
		ImageButton remindCheckbox = (ImageButton) findViewById(R.id.warn_remind_checkbox);
		remindCheckbox.setOnTouchListener(this);
		Button acceptButton = (Button) findViewById(R.id.warn_accept);
		acceptButton.setOnClickListener(this);
		acceptButton.setOnTouchListener(this);
		Button refuseButton = (Button) findViewById(R.id.warn_refuse);
		refuseButton.setOnClickListener(this);
		refuseButton.setOnTouchListener(this);
		
		// The order of the attributes fixes the indices: 0 is the normal drawable and 1 the
		// pressed one.
		int[] attrs = {
				R.attr.dalink_attr_ic_warn_checkbox_normal,
				R.attr.dalink_attr_ic_warn_checkbox_pressed
			};
		TypedArray typedArray = obtainStyledAttributes(attrs);
		normalDrawable = typedArray.getDrawable(0);
		pressedDrawable = typedArray.getDrawable(1);
		
		typedArray.recycle();
	}
	
	protected void onDestroy() {
		super.onDestroy();
	}

	public boolean onTouch(View v, MotionEvent event) {
		// The toggle runs on ACTION_DOWN only, so one tap flips it once. Returning false leaves
		// the touch unconsumed, so the buttons' click handling still runs.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (v.getId() == R.id.warn_remind_checkbox) {
				remindChecked = ! remindChecked;
				if (remindChecked) {
					v.setBackgroundDrawable(pressedDrawable);
				} else {
					v.setBackgroundDrawable(normalDrawable);
				}
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.warn_accept) {
			// If the remind flag is off, acceptance is not stored, and NextActivityRunnable will
			// show this screen again on the next launch.
			if (remindChecked == true) {
				PrefsHelper.putBoolean(preferences, "key_accpet_warn", true);
			}
			
			Intent intent = new Intent();
			intent.setClass(WarnActivity.this, CarActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			
			finish();
		} else if (v.getId() == R.id.warn_refuse) {
			finish();
		}		
	}
	
	/**
	 * Refuse warn
	 * @param v view who called the function
	 */
	public void onWarnRefuse(View v) {
		finish();
	}
}
