/*
 * Runs Robolectric tests of the car home screen. setUp bonds the Phone.MAC device before every
 * test. The tests read back the SETTINGS preferences that the activity writes, namely the started
 * flag and the chosen navigation package. Tiles are clicked, and the next started activity,
 * started or stopped service, toast or dialog is read from Robolectric's shadows. Together the
 * tests cover the weather fragment and the module tiles, rethemeing on return, the home tile's
 * park check, the two exit-dialog buttons, and the navigation flow from picker to saved choice to
 * direct launch.
 */
package com.velmevex.tiida.dalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.draroren.dalink.LinkCore;
import com.velmevex.tiida.contacts.ActivityContacts;
import com.velmevex.tiida.music.activities.HsaeMusicActivity;
import com.velmevex.tiida.weather.ViewIds;
import com.velmevex.tiida.weather.WeatherFragment;
import com.velmevex.tiida.weather.Weather;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The car home screen and its navigation tile. */
@RunWith(RobolectricTestRunner.class)
public class CarActivityTest {
    private Application app;
    /**
     * The SETTINGS preferences file, where the activity keeps key_is_started and key_navigation
     * and where the tests preset values before building it.
     */
    private SharedPreferences settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = app.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        // This runs before every test, so each activity here is built after Phone.bond(Phone.MAC)
        // has been called.
        Phone.bond(Phone.MAC);
    }

    private String nextStarted(android.app.Activity activity) {
        // Returns the class of the next activity the given activity started. If the click started
        // nothing, getNextStartedActivity returns null and this line throws a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A saved city with its weather from the stand-in server (city.db is kept open statically). */
    @Test
    public void homeScreenShowsWeatherAndOpensTheModules() throws Exception {
        Weather.start();
        Weather.save("北京");
        // Weather.start and Weather.save run before the activity is built, so the weather fragment
        // put in fragment_container already shows the saved city.
        ActivityController<CarActivity> controller = Robolectric.buildActivity(CarActivity.class).setup();
        CarActivity car = controller.get();
        assertTrue(car.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof WeatherFragment);
        assertEquals("北京", ((TextView) car.findViewById(ViewIds.wdg_city)).getText().toString());
        // The started flag is true while the screen is up, and it is false again once the activity
        // is destroyed.
        assertTrue(settings.getBoolean("key_is_started", false));
        car.findViewById(R.id.rl_music).performClick();
        assertEquals(HsaeMusicActivity.class.getName(), nextStarted(car));
        car.findViewById(R.id.rl_contacts).performClick();
        assertEquals(ActivityContacts.class.getName(), nextStarted(car));
        car.findViewById(R.id.rl_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(car));
        // A number is stored first so that the test can show destroy resetting it to an empty
        // string.
        app.getSharedPreferences("phone_number", 0).edit().putString("phone_number", "123").commit();
        controller.pause().stop().destroy();
        assertFalse(settings.getBoolean("key_is_started", true));
        assertEquals("", app.getSharedPreferences("phone_number", 0).getString("phone_number", null));
    }

    @Test
    public void aThemeChangedInSettingsRethemesTheScreenOnReturn() {
        ActivityController<CarActivity> controller = Robolectric.buildActivity(CarActivity.class).setup();
        // The theme is changed while the activity runs. The full pause, stop, restart, start,
        // resume cycle must then apply it, shown by the root view's background being created from
        // brown_bg_main.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tiida_theme", "brown_theme").commit();
        controller.pause().stop().restart().start().resume();
        View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.brown_bg_main, shadowOf(root.getBackground()).getCreatedFromResId());
    }

    @Test
    public void homeGoesToTheLauncherWhenParkedAndWarnsWhileDriving() {
        LinkCore core = LinkCore.get(app);
        core.setHdmi(true);
        // With setPark(1) the home tile only shows the hint_home_when_running toast and starts
        // nothing. After setPark(0) it starts an intent carrying the home category.
        core.setPark(1);
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        car.findViewById(R.id.rl_home).performClick();
        assertEquals(app.getString(R.string.hint_home_when_running), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        core.setPark(0);
        Phone.idle(0);
        car.findViewById(R.id.rl_home).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void exitAsksThenStopsTheService() {
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        car.findViewById(R.id.rl_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button of the exit dialog leaves the activity running. Only the negative
        // button stops BluetoothChatService and finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertFalse(car.isFinishing());
        car.findViewById(R.id.rl_exit).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.idle(0);
        assertEquals(BluetoothChatService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(car.isFinishing());
    }

    private void installNavigation() {
        // Adds one launcher activity for a navigation package to the shadow package manager, so
        // the picker has exactly one installed app to list.
        ComponentName main = new ComponentName("com.baidu.navi", "com.baidu.navi.Main");
        ActivityInfo activity = shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = "Baidu Navi";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void navigationWithoutChoiceOpensThePickerAndSavesTheChoice() {
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        car.findViewById(R.id.rl_navigation).performClick();
        // With no saved choice, the tile starts ActivityPicker for a result and passes 12
        // candidate intents in EXTRA_INTENT.
        Intent pick = shadowOf(car).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPicker.class.getName(), pick.getComponent().getClassName());
        Parcelable[] targets = pick.getParcelableArrayExtra(Intent.EXTRA_INTENT);
        assertEquals(12, targets.length);

        // Before any candidate is installed, the picker lists a single placeholder item labelled
        // with hint_no_navigation.
        ActivityPicker empty = Robolectric.buildActivity(ActivityPicker.class, pick).setup().get();
        assertEquals(app.getString(R.string.hint_no_navigation),
                ((ShortcutInfo) empty.getListAdapter().getItem(0)).label.toString());

        installNavigation();
        ActivityPicker picker = Robolectric.buildActivity(ActivityPicker.class, pick).setup().get();
        assertEquals(1, picker.getListAdapter().getCount());
        assertEquals("Baidu Navi", ((ShortcutInfo) picker.getListAdapter().getItem(0)).label.toString());
        ListView list = picker.getListView();
        // Clicking item 0 finishes the picker with a result intent. Feeding that intent back to
        // the car screen stores the package under key_navigation.
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        shadowOf(car).receiveResult(pick, android.app.Activity.RESULT_OK, chosen);
        assertEquals("com.baidu.navi", settings.getString("key_navigation", null));

        // Once a choice is saved, the tile launches that app's main activity directly instead of
        // opening the picker.
        car.findViewById(R.id.rl_navigation).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.baidu.navi.Main", started.getComponent().getClassName());
    }

    @Test
    public void navigationWithTheChosenAppGoneShowsTheDialog() {
        // A saved package that is not installed makes the tile show the navigation_alertdialog_msg
        // alert, and its positive button opens the picker again.
        settings.edit().putString("key_navigation", "com.baidu.navi").commit();
        CarActivity car = Robolectric.setupActivity(CarActivity.class);
        car.findViewById(R.id.rl_navigation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.navigation_alertdialog_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertEquals(ActivityPicker.class.getName(), shadowOf(car).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
