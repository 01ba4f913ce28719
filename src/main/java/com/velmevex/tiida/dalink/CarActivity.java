/*
 * Runs the head-unit home screen. It sizes a grid of launcher tiles around a weather view and
 * opens the music, contacts, settings and chosen navigation modules. It shows LinkManager state
 * through a set of dialogs built once. onCreate applies the saved theme, builds the views, starts
 * a background HandlerThread and registers linkListener; onStart then posts startupTask to that
 * thread, and updateState applies link state values to the dialogs. The "key_is_started" flag in
 * the "SETTINGS" preferences is true from onCreate until onDestroy, which lets HDMIPlugReceiver
 * decide whether to stop BluetoothChatService. A navigation package picked in ActivityPicker is
 * stored under "key_navigation" and reused on later launches.
 */
package com.velmevex.tiida.dalink;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcelable;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmevex.tiida.contacts.ActivityContacts;
import com.velmevex.tiida.music.activities.HsaeMusicActivity;
import com.velmevex.tiida.weather.WeatherFragment;
import com.draroren.codec.PrefsHelper;
import com.draroren.dalink.LinkListener;
import com.draroren.dalink.LinkManager;

import java.util.ArrayList;
import java.util.List;

public class CarActivity extends Activity {

	static final String TAG = CarActivity.class.getSimpleName();

	// Context
	Context appContext = null;

	// Sharedpreference
	private SharedPreferences settings = null;

	// Local Bluetooth adapter
	BluetoothAdapter bluetoothAdapter = null;
	// Link service abstraction
	LinkManager linkManager = null;

	/**
	 * Handler and Looper of the background HandlerThread made in onCreate; startupTask runs there,
	 * and onDestroy quits the looper, which ends that thread.
	 */
	private Handler bindHandler = null;
	private Looper bindLooper = null;
	// Internal handler for dispatching task in the UI thread.
	private Handler mainHandler = new Handler();

	// Display the weather information.
	private View weatherView;

	// UI buttons.
	private LinearLayout weatherContainer = null;
	private RelativeLayout musicLayout = null;
	private RelativeLayout homeLayout = null;
	private RelativeLayout contactsLayout = null;
	private RelativeLayout navigationLayout = null;
	private RelativeLayout settingsLayout = null;
	private RelativeLayout exitLayout = null;

	// UI dialogs.
	AlertDialog bluetoothDialog = null;
	ProgressDialog connectingDialog = null;
	AlertDialog connectionPromptDialog = null;
	private AlertDialog navigationDialog = null;
	private ProgressDialog exitingDialog = null;
	AlertDialog inputDeviceDialog = null;

	// Connection status.
	int state = 0;
	/**
	 * parkState starts at -1 and hdmiState at 0 until onCreate reads both from LinkManager;
	 * onStartHome compares each with 1, and updateState changes dialogs only when hdmiState is 1.
	 */
	int parkState = -1;
	int hdmiState;

	// Weather information.
	private WeatherFragment weatherFragment = new WeatherFragment();
	// Theme name.
	private String themeName;
	public static String sDefaultNavigation = null;
	static boolean sBluetoothWasOn = false;

	/**
	 * Posted to bindHandler on every onStart, so it runs off the UI thread and runs again after
	 * each restart.
	 */
	private Runnable startupTask = new EnableBluetoothTask(this);

	/**
	 * Posted on mainHandler 2000 ms after updateState receives state 2.
	 */
	private Runnable connectionSuccessTask = new ShowDialogTask(this);

	// Link state listener
	private LinkListener linkListener = new ActivityProfileListener(this);

	/*
	 * Update the link state
	 * @params state state
	 */
	final synchronized void updateState(int state) {
		// Synchronized, so callers apply state changes one at a time. The state is stored and the
		// input-device hint dismissed first, even when hdmiState is not 1 and the dialog steps
		// below are skipped.
		this.state = state;
		inputDeviceDialog.dismiss();
		if (hdmiState != 1) {
			return;
		}
		switch (state) {
		// State 2 closes the connecting and prompt dialogs, shows the success toast and schedules
		// connectionSuccessTask 2000 ms later.
		case 2:
			if (connectingDialog != null) {
				connectingDialog.dismiss();
			}
			if (connectionPromptDialog != null) {
				connectionPromptDialog.dismiss();
			}
			mainHandler.postDelayed(this.connectionSuccessTask, 2000);
			Toast.makeText(appContext, R.string.connection_success,
					Toast.LENGTH_SHORT).show();
			break;
		// State 1 shows the indeterminate connecting dialog and closes the prompt and Bluetooth
		// dialogs; state 0 only closes the connecting dialog, and any other value changes nothing
		// beyond the stored state.
		case 1:
			if (connectingDialog != null) {
				connectingDialog.show();
			}
			if (connectionPromptDialog != null) {
				connectionPromptDialog.dismiss();
			}
			if (bluetoothDialog != null) {
				bluetoothDialog.dismiss();
			}
			break;
		case 0:
			if (connectingDialog != null) {
				connectingDialog.dismiss();
			}
			break;
		}
	}

	/**
	 * Create dialogs used in this activity.
	 */
	private void createDialogs() {
		// Dialog shown when connecting to Bluetooth device.
		connectingDialog = new ProgressDialog(CarActivity.this);
		connectingDialog.setMessage(getResources().getString(
				R.string.title_connecting));
		connectingDialog.setIndeterminate(true);
		// An outside touch does not close it, but the back key still can, since setCancelable is
		// left at its default.
		connectingDialog.setCanceledOnTouchOutside(false);
		// Dialog prompting about the connection.
		connectionPromptDialog = new AlertDialog.Builder(CarActivity.this)
				.setTitle(R.string.connection_prompt)
				.setNegativeButton(R.string.exit, new ReconnectClickListener(this))
				.setPositiveButton(R.string.connection_forward, new DisconnectClickListener(this))
				.create();
		// Dialog shown when Bluetooth is not connected.
		bluetoothDialog = new AlertDialog.Builder(CarActivity.this)
				.setTitle(R.string.bluetooth_alertdialog_title)
				.setMessage(R.string.hint_bt_not_connected)
				.setNegativeButton(R.string.exit, new RetryClickListener(this))
				.setPositiveButton(R.string.bluetooth_alertdialog_ok, new BluetoothSettingsOpenListener(this))
				.create();
		// Dialog shown when the chosen navigation application cannot be found.
		navigationDialog = new AlertDialog.Builder(CarActivity.this)
				.setTitle(R.string.navigation_alertdialog_title)
				.setMessage(R.string.navigation_alertdialog_msg)
				.setNegativeButton(R.string.alertdialog_cancel, new NavigationCancelListener(this))
				.setPositiveButton(R.string.alertdialog_pick, new ConfirmClickListener(this))
				.create();
		// Dialog shown while exiting.
		exitingDialog = new ProgressDialog(CarActivity.this);
		exitingDialog.setMessage(getResources().getString(R.string.title_exiting));
		exitingDialog.setIndeterminate(true);
		exitingDialog.setCanceledOnTouchOutside(false);
		// Unlike connectingDialog, this one also ignores the back key.
		exitingDialog.setCancelable(false);

		// Dialog hinting about the input device.
		LayoutInflater inflater = LayoutInflater.from(CarActivity.this);
		View view = inflater.inflate(R.layout.inputdevice_hint, null);
		inputDeviceDialog = new AlertDialog.Builder(CarActivity.this)
				.setTitle(R.string.bluetooth_alertdialog_title).setView(view)
				.setNegativeButton(R.string.alertdialog_cancel, new HideDialogListener(this))
				.setPositiveButton(R.string.bluetooth_alertdialog_ok, new BluetoothSettingsClickListener(this))
				.create();
		// Neither back nor an outside touch closes the hint, so only its two buttons or
		// updateState, which dismisses it on every state change, remove it.
		inputDeviceDialog.setCancelable(false);
		inputDeviceDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Bind UI elements to variables.
	 */
	private void bindViews() {
		// Looked up again after every setContentView, because onRestart inflates a fresh layout
		// and old references would point at views no longer shown.
		weatherContainer = (LinearLayout) findViewById(R.id.weather_container);
		musicLayout = (RelativeLayout) findViewById(R.id.rl_music);
		homeLayout = (RelativeLayout) findViewById(R.id.rl_home);
		contactsLayout = (RelativeLayout) findViewById(R.id.rl_contacts);
		navigationLayout = (RelativeLayout) findViewById(R.id.rl_navigation);
		settingsLayout = (RelativeLayout) findViewById(R.id.rl_settings);
		exitLayout = (RelativeLayout) findViewById(R.id.rl_exit);
		// Only the navigation tile gets a long-click handler here.
		navigationLayout.setOnLongClickListener(new ActivityLongClickListener(this));
		layoutButtons();
	}
	
	/**
	 * Size the weather view and the buttons to make full use of the screen space.
	 */
	private void layoutButtons() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		int block;
		int margin = (int) getResources().getDimension(R.dimen.item_margin);
		// Five tile sizes plus nineteen margins span the longer screen side, whatever the
		// orientation. Example: 1280 x 720 with a 10 px margin gives block = (1280 - 190) / 5 =
		// 218, so the weather area is 436 x 446 and each of the six tiles is 218 x 218.
		if (screenHeight > screenWidth) {
			block = (screenHeight - 19 * margin) / 5;
		} else {
			block = (screenWidth - 19 * margin) / 5;
		}
		weatherContainer.setMinimumWidth(2 * block);
		weatherContainer.setMinimumHeight(2 * block + margin);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2 * block, 2 * block + margin);
		layoutParams.gravity = Gravity.CENTER;
		// A view can have only one parent, which is why onRestart removes weatherView from the old
		// container before this runs again.
		weatherContainer.addView(weatherView, layoutParams);
		
		// Each tile keeps its other layout rules from XML; only width and height are replaced.
		RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) musicLayout.getLayoutParams();
		rl.width = block;
		rl.height = block;
		musicLayout.setLayoutParams(rl);
		
		rl = (RelativeLayout.LayoutParams) homeLayout.getLayoutParams();
		rl.width = block;
		rl.height = block;
		homeLayout.setLayoutParams(rl);
		
		rl = (RelativeLayout.LayoutParams) contactsLayout.getLayoutParams();
		rl.width = block;
		rl.height = block;
		contactsLayout.setLayoutParams(rl);
		
		rl = (RelativeLayout.LayoutParams) navigationLayout.getLayoutParams();
		rl.width = block;
		rl.height = block;
		navigationLayout.setLayoutParams(rl);
		
		rl = (RelativeLayout.LayoutParams) settingsLayout.getLayoutParams();
		rl.width = block;
		rl.height = block;
		settingsLayout.setLayoutParams(rl);
		
		rl = (RelativeLayout.LayoutParams) exitLayout.getLayoutParams();
		rl.width = block;
		rl.height = block;
		exitLayout.setLayoutParams(rl);
	}

	/**
	 * Stop the chat service and finish the activity.
	 */
	final void stopChatService() {
		// Stops the service through the application context, then closes this activity; the
		// listener is unregistered later in onDestroy.
		Intent intent = new Intent(appContext, BluetoothChatService.class);
		appContext.stopService(intent);
		finish();
	}

	/**
	 * Let the user pick a navigation application.
	 */
	final void launchNavigationPicker() {
		// The prepared navigation applications.
		List<Intent> targetShareIntents = new ArrayList<Intent>();
		// Candidates are a maps-category intent, then launcher intents for ten named packages,
		// then a maps-category intent; all twelve go to ActivityPicker as a Parcelable array under
		// EXTRA_INTENT.
		Intent shareIntent = new Intent();
		shareIntent.addCategory("android.intent.category.APP_MAPS");
		shareIntent.setAction("android.intent.action.MAIN");
		targetShareIntents.add(shareIntent);
		
		shareIntent = new Intent();
		shareIntent.setPackage("com.autonavi.xmgd.navigator");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);
		

		shareIntent = new Intent();
		shareIntent.setPackage("com.autonavi.xmgd.navigator.keyboard");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("com.baidu.navi");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("com.mapbar.android.mapbarmap");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("cld.navi.mainframe");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("cn.com.tiros.android.navidog");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("com.uu.uunavi");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("com.autonavi.minimap");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("com.sogou.map.android.maps");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.setPackage("com.tencent.map");
		shareIntent.setAction("android.intent.action.MAIN");
		shareIntent.addCategory("android.intent.category.LAUNCHER");
		targetShareIntents.add(shareIntent);

		shareIntent = new Intent();
		shareIntent.addCategory("android.intent.category.APP_MAPS");
		shareIntent.setAction("android.intent.action.MAIN");
		targetShareIntents.add(shareIntent);
		
		Intent chooserIntent = new Intent(appContext,
				ActivityPicker.class);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, targetShareIntents.toArray(new Parcelable[targetShareIntents.size()]));
		// Request code 1 is what onActivityResult checks before saving the choice.
		startActivityForResult(chooserIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for request 1 that carries a component is used; just the package name
		// is saved, so onStartNavigation later resolves the launcher activity itself.
		if (1 == requestCode && resultCode == RESULT_OK) {
			ComponentName componentName = data.getComponent();
			if (componentName != null) {
				String packageName = componentName.getPackageName();
				PrefsHelper.putString(settings, "key_navigation", packageName);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "+++ ON CREATE +++");

		appContext = getApplicationContext();

		// The theme has to be set before setContentView so the inflated views take its styles; any
		// stored value other than default_theme selects the brown theme.
		themeName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("tiida_theme", "default_theme");
		if (themeName.equals("default_theme")) {
			setTheme(R.style.dalink_default_theme);
		} else {
			setTheme(R.style.dalink_brown_theme);
		}

		// Set up the window layout
		setContentView(R.layout.main);
		// Show the weather fragment.
		weatherView = getLayoutInflater().inflate(R.layout.fragment_weather,
				null);
		// weatherView must already be inflated here, because layoutButtons adds it into
		// weatherContainer.
		bindViews();
		// The commit is asynchronous, so the fragment's views appear after onCreate returns.
		getFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, weatherFragment).commit();

		// Create a handler thread for proper bind operations.
		HandlerThread linkHandlerThread = new HandlerThread(
				"BindHandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
		// getLooper waits until the thread has prepared its looper, so bindHandler is never built
		// on a missing looper.
		linkHandlerThread.start();
		bindLooper = linkHandlerThread.getLooper();
		bindHandler = new Handler(bindLooper);
		// Get local Bluetooth adapter
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// If the adapter is null, then Bluetooth is not supported
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "Bluetooth is not available",
					Toast.LENGTH_LONG).show();
			// finish() here means onStart is skipped. It also leaves linkManager, the dialogs
			// and settings null, while onDestroy still quits bindLooper.
			finish();
			return;
		}
		// Initialize the link manager
		linkManager = LinkManager.getInstance(getApplicationContext());
		// Registered here and unregistered in onDestroy, tying the listener to this instance's
		// lifetime.
		linkManager.registerListener(linkListener);
		// Let's get some state info.
		hdmiState = linkManager.getHdmiConnectionState();
		parkState = linkManager.getParkState();
		createDialogs();
		settings = getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
		// Marks the app as running for HDMIPlugReceiver, which does not stop BluetoothChatService
		// on an HDMI disconnect while this flag is true.
		PrefsHelper.putBoolean(settings, "key_is_started", true);
	}

	/*
	 * (non-Javadoc)
	 * Clean up everything.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "--- ON DESTROY ---");
		// Clearing the flag lets a later HDMI disconnect stop the service.
		PrefsHelper.putBoolean(settings, "key_is_started", false);
		if (linkManager != null) {
			// Unregister the link callbacks
			linkManager.unregisterListener(linkListener);
		}
		bindLooper.quit();
		
		// The phone_number entry in its own preferences file is overwritten with an empty string
		// on each destroy.
		SharedPreferences pref = getSharedPreferences("phone_number", Context.MODE_PRIVATE);
        pref.edit().putString("phone_number", "").apply();
	}

	/**
	 * Exit the application.
	 * @param v
	 */
	public void onExit(View v) {
		// Built fresh on each call, and the view argument is not used, so onKeyUp can pass null.
		// The OK label sits on the negative button and runs ExitClickListener, while the cancel
		// label sits on the positive one.
		AlertDialog alertDialog = new AlertDialog.Builder(CarActivity.this)
				.setTitle(R.string.exit)
				.setMessage(R.string.hint_program_exit)
				.setNegativeButton(R.string.alertdialog_ok, new ExitClickListener(this))
				.setPositiveButton(R.string.alertdialog_cancel, new DismissDialogListener(this))
				.create();
		alertDialog.show();
	}

	/*
	 * Capture the back key and ask whether to exit the application instead.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true without calling super means the default back handling, which would
			// finish the activity, does not run; back only opens the exit prompt.
			onExit(null);
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	public synchronized void onPause() {
		super.onPause();
		Log.e(TAG, "- ON PAUSE -");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Rebuilds only when the theme saved in default preferences differs from the one in use.
		final String storedTheme = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("tiida_theme", "default_theme");
		if (!storedTheme.equals(themeName)) {
			themeName = storedTheme;
			if (themeName.equals("default_theme")) {
				setTheme(R.style.dalink_default_theme);
			} else {
				setTheme(R.style.dalink_brown_theme);
			}
			// weatherView must leave the old container before bindViews adds it to the new one,
			// since a view with a parent cannot be added again.
			weatherContainer.removeView(weatherView);
			// Update UI elements.
			setContentView(R.layout.main);
			bindViews();
			// Detaching and reattaching the same fragment makes it recreate its view under the new
			// theme.
			getFragmentManager()
					.beginTransaction()
					.detach(weatherFragment)
					.attach(weatherFragment).commit();
		}
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		Log.e(TAG, "+ ON RESUME +");
	}

	/*
	 * Run the startup task on the bind thread.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Log.e(TAG, "++ ON START ++");

		// Runs on every start, including a return from another module, so startupTask repeats each
		// time.
		this.bindHandler.post(this.startupTask);
	}

	/**
	 * Open contacts module.
	 * @param v
	 */
	public void onStartContacts(View v) {
		Intent myContacts = new Intent();
		myContacts.setClass(appContext, ActivityContacts.class);
		startActivity(myContacts);
	}

	/**
	 * Send user to Home screen.
	 * @param v
	 */
	public void onStartHome(View v) {
		Log.d(TAG, "mParkState = " + parkState);
		Log.d(TAG, "mHDMIConnectionState = " + hdmiState);
		// Going home is refused only when both park state and HDMI state equal 1; every other pair
		// opens the home screen.
		if (parkState == 1
				&& hdmiState == 1) {
			Toast.makeText(this.appContext, R.string.hint_home_when_running,
					Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			// NEW_TASK is required because the intent is started from the application context;
			// moveTaskToBack then hides this task without finishing it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			this.appContext.startActivity(intent);
			moveTaskToBack(true);
		}
	}

	/**
	 * Open music module. 
	 * @param v
	 */
	public void onStartMusic(View v) {
		Intent intent = new Intent();
		intent.setClass(appContext, HsaeMusicActivity.class);
		startActivity(intent);
	}

	/**
	 * Launch the chosen navigation application.
	 * @param v
	 */
	public void onStartNavigation(View v) {
		// With no saved package the picker opens. A saved package is launched through its first
		// launcher activity, and if none resolves the navigation dialog is shown instead.
		String packageName = settings.getString("key_navigation", null);
		if (packageName != null) {
			Intent shareIntent = new Intent();
			shareIntent.setPackage(packageName);
			shareIntent.setAction("android.intent.action.MAIN");
			shareIntent.addCategory("android.intent.category.LAUNCHER");
			PackageManager pm = appContext.getPackageManager();
			List<ResolveInfo> apps = pm.queryIntentActivities(shareIntent, 0);
			if (apps != null && apps.size() > 0) {
				// Only the first resolved activity is used; the explicit component fixes the exact
				// launch target.
				ResolveInfo info = apps.iterator().next();
				if (info!= null) {
					shareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
					// NEW_TASK is needed here too, since the start goes through the application
					// context.
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					this.appContext.startActivity(shareIntent);
				}
			} else if (navigationDialog != null) {
				navigationDialog.show();
			}
		} else {
			launchNavigationPicker();
		}
	}

	/**
	 * Start settings module.
	 * @param v
	 */
	public void onStartSettings(View v) {
		Intent myIntent = new Intent();
		myIntent.setClass(appContext, SettingsActivity.class);
		startActivity(myIntent);
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e(TAG, "-- ON STOP --");
	}

	/**
	 * Main entry of link management.
	 * @param v
	 */
	public void requestLinkAction(View v) {
		// linkManager stays null when the device has no Bluetooth adapter, and the request is then
		// ignored.
		if (linkManager != null) {
			linkManager.requestLink();
		}
	}
}
