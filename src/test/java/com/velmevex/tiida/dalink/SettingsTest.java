/*
 * Checks the settings screen under Robolectric. The check-box rows must write their values to the
 * "SETTINGS" file and to VehicleSettings, and a fresh screen must show those values again. The
 * theme dialog must store "tiida_theme" and restyle the open screen, including after the screen is
 * recreated. The launcher dialog must start a download link. list() and checkBox() lay out the
 * fragment's rows and read them, themeDialog() opens the dialog through the fragment's click
 * handler, and theme() reads the stored choice.
 */
package com.velmevex.tiida.dalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import com.draroren.dalink.VehicleSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static ListView list(SettingsActivity settings) {
        // Runs work the activity posted during setup, so that the fragment's view is in place
        // before it is read.
        Phone.idle(0);
        ListView list = settings.settingsFragment.getView().findViewById(android.R.id.list);
        // A ListView creates row views only during layout, so without this exact 800 by 2000 pass
        // getChildAt would return null; the tall height keeps the first rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list;
    }

    private static CheckBox checkBox(ListView list, int row) {
        // The child index matches the row position only while the list is unscrolled, as it is
        // right after list() lays it out.
        return list.getChildAt(row).findViewById(R.id.custom_checkbox);
    }

    private String theme() {
        // Returns "default_theme" when no choice has ever been stored.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("tiida_theme", "default_theme");
    }

    @Test
    public void checkBoxesKeepTheirStateAndTheVersionShows() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ListView list = list(settings);
        assertTrue(checkBox(list, 0).isChecked());
        checkBox(list, 0).performClick();
        checkBox(list, 1).performClick();
        checkBox(list, 2).performClick();
        // Row 0 is background launch: it starts checked, so one click stores false, and reading
        // with a default of true makes a missing key fail as well.
        assertFalse(app.getSharedPreferences("SETTINGS", 0).getBoolean("key_background_launch", true));
        // Rows 1 and 2 start off, so one click each turns forced landscape and power saving on,
        // which a new VehicleSettings then reads back.
        VehicleSettings vehicle = new VehicleSettings(app);
        assertTrue(vehicle.isForceLandscape());
        assertTrue(vehicle.isPowerSaving());
        assertEquals("1.0", settings.settingsFragment.findPreference("version_info").getSummary());

        // A second screen must read the stored states back: row 0 is now off and row 1 is now on.
        ListView again = list(Robolectric.setupActivity(SettingsActivity.class));
        assertFalse(checkBox(again, 0).isChecked());
        assertTrue(checkBox(again, 1).isChecked());
    }

    private AlertDialog themeDialog(SettingsActivity settings) {
        settings.settingsFragment.onPreferenceClick(settings.settingsFragment.findPreference("theme_choice"));
        // Runs any fragment transaction that the click committed, so the dialog exists before it
        // is fetched.
        settings.getFragmentManager().executePendingTransactions();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void themeDialogKeepsTheThemeOnOkAndSwitchesOnChoice() {
        // commit() writes before the activity starts, so pressing OK without a new choice must
        // keep brown.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tiida_theme", "brown_theme").commit();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        AlertDialog dialog = themeDialog(settings);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertEquals("brown_theme", theme());

        dialog = themeDialog(settings);
        // Row 0 is the default theme. After OK, both the stored value and this same activity's
        // themeName change, and the content root's background is rebuilt from bg_main.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertEquals("default_theme", theme());
        assertEquals("default_theme", settings.themeName);
        View root = ((android.view.ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.bg_main, shadowOf(root.getBackground()).getCreatedFromResId());
    }

    @Test
    public void themeDialogStillSwitchesAfterTheScreenIsRecreated() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        themeDialog(controller.get());
        // The dialog comes back with the new activity. The choice, row 1 (brown), must reach the
        // new instance from controller.get(), not the destroyed one.
        controller.recreate();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertEquals("brown_theme", controller.get().themeName);
    }

    @Test
    public void launcherDialogOffersTheDownload() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.settingsFragment.onPreferenceClick(settings.settingsFragment.findPreference("download_launcher"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.launcher_alertdialog_none), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        // OK must start a VIEW intent on an https link ending in .apk; the host and path are not
        // checked.
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith(".apk"));
        assertEquals("https", download.getData().getScheme());
    }
}
