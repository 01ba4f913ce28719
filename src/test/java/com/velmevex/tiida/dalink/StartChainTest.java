/*
 * Checks the start screens under Robolectric, which gives each test empty preferences. The splash
 * picks the guide, warning or car screen from two booleans in the "SETTINGS" file. The guide's
 * pager moves its indicator dots, and its start button writes the guided flag. The guide's theme
 * page stores the theme and applies it with readable colours. On the warning screen, the remind
 * box decides whether acceptance is stored. The helpers read the two preference files, fake a
 * touch and measure colours.
 */
package com.velmevex.tiida.dalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start chain, the guide and the warning. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private static android.content.SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }

    private static String themePref() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("tiida_theme", "default_theme");
    }

    /** Which screen the splash opens after its 1.5 s. */
    private static String afterSplash() {
        // Each call starts a new splash and lets 1.5 s pass so its delayed start fires.
        // getNextStartedActivity removes the start it returns, so repeated calls in one test each
        // read their own splash's start.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToTheGuideThenWarningThenCar() {
        // The guided flag is checked before the warning one: with neither set the guide comes
        // first, with only guided set the warning comes next, and with both set the car screen
        // opens.
        assertEquals(GuideActivity.class.getName(), afterSplash());
        settings().edit().putBoolean("key_is_guided", true).commit();
        assertEquals(WarnActivity.class.getName(), afterSplash());
        settings().edit().putBoolean("key_accpet_warn", true).commit();
        assertEquals(CarActivity.class.getName(), afterSplash());
    }

    @Test
    public void guidePagesMoveTheDotAndStartOpensTheWarning() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // There are four pages with one dot each; moving to the last page selects dot 3 and clears
        // dot 0.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(guide.indicators[0].isSelected());
        pager.setCurrentItem(3);
        assertTrue(guide.indicators[3].isSelected());
        assertTrue(!guide.indicators[0].isSelected());
        // Start must store the guided flag, close the guide and, since no accepted warning is
        // stored, open the warning.
        guide.startButton.performClick();
        assertTrue(settings().getBoolean("key_is_guided", false));
        assertTrue(guide.isFinishing());
        assertEquals(WarnActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideStartGoesToTheCarWhenTheWarningWasAccepted() {
        // With the warning already accepted, start skips straight to the car screen.
        settings().edit().putBoolean("key_accpet_warn", true).commit();
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.startButton.performClick();
        assertEquals(CarActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    private static int fill(View view) {
        // The background's current state drawable must be a GradientDrawable or the cast fails;
        // the fill is the default colour of its colour list.
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** The start button stands apart from page 4, and the chosen theme's word is readable. */
    private static void assertReadable(GuideActivity guide, TextView chosen) {
        // Compares the top-left pixel of the page image's bitmap with the button fill, so the
        // button cannot share that colour.
        assertNotEquals(((BitmapDrawable) guide.pageImage.getDrawable().getCurrent()).getBitmap().getPixel(0, 0),
                fill(guide.startButton));
        // Contrast ratio is the lighter luminance over the darker, each plus 0.05: white on black
        // gives 1.05 / 0.05 = 21, and the chosen word must reach 4.5.
        double text = Color.luminance(chosen.getCurrentTextColor()) + 0.05;
        double back = Color.luminance(fill(chosen)) + 0.05;
        assertTrue(Math.max(text, back) / Math.min(text, back) >= 4.5);
    }

    @Test
    public void guideThemeChoiceSavesAndRethemes() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 holds the two theme words; with no theme stored, the plain one starts selected.
        TextView brown = guide.findViewById(R.id.brown_text);
        TextView plain = guide.findViewById(R.id.default_text);
        assertTrue(plain.isSelected());
        // A tap must store brown_theme, move the selection, select the page image and restyle the
        // open screen at once.
        brown.performClick();
        assertEquals("brown_theme", themePref());
        assertTrue(brown.isSelected() && !plain.isSelected());
        assertTrue(guide.pageImage.isSelected());
        assertReadable(guide, brown);
        View root = ((android.view.ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.brown_bg_main, shadowOf(root.getBackground()).getCreatedFromResId());
        // The same root view must take bg_main back, and the start button its selector; both
        // themes are checked for readability.
        plain.performClick();
        assertEquals("default_theme", themePref());
        assertEquals(R.drawable.bg_main, shadowOf(root.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.selector_bg_button, shadowOf(guide.startButton.getBackground()).getCreatedFromResId());
        assertReadable(guide, plain);
    }

    private static void touch(View view) {
        // Down and up at (1, 1) share down time 0, so the box's own handler sees one full press;
        // each touch toggles the box.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void warningAcceptedWithTheRemindBoxIsRemembered() {
        WarnActivity warn = Robolectric.setupActivity(WarnActivity.class);
        View box = warn.findViewById(R.id.warn_remind_checkbox);
        touch(box);
        // One touch ticks the box; accept then stores the flag, closes the screen and opens the
        // car screen.
        assertEquals(R.drawable.ic_warn_checkbox_pressed, shadowOf(box.getBackground()).getCreatedFromResId());
        warn.findViewById(R.id.warn_accept).performClick();
        assertTrue(settings().getBoolean("key_accpet_warn", false));
        assertTrue(warn.isFinishing());
        assertEquals(CarActivity.class.getName(), shadowOf(warn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void warningAcceptedWithoutTheBoxOrTickedTwiceIsNotRemembered() {
        WarnActivity warn = Robolectric.setupActivity(WarnActivity.class);
        View box = warn.findViewById(R.id.warn_remind_checkbox);
        touch(box);
        touch(box);
        // Two touches untick the box; accept still opens the car screen but must not write the key
        // at all, so contains() stays false.
        assertEquals(R.drawable.ic_warn_checkbox_normal, shadowOf(box.getBackground()).getCreatedFromResId());
        warn.findViewById(R.id.warn_accept).performClick();
        assertTrue(!settings().contains("key_accpet_warn"));
        assertEquals(CarActivity.class.getName(), shadowOf(warn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void warningRefusedCloses() {
        WarnActivity warn = Robolectric.setupActivity(WarnActivity.class);
        warn.findViewById(R.id.warn_refuse).performClick();
        assertTrue(warn.isFinishing());
        Intent next = shadowOf(warn).getNextStartedActivity();
        // Refusing closes the screen and starts nothing, so no start is recorded and the call
        // returns null.
        assertTrue(next == null);
    }
}
