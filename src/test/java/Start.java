import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric stands in for the head unit. Run with
 * {@code mvn -q test -Dtest=Start -Dactivity=<activity class>}; it starts the activity, prints its
 * visible views and what it asked to start, and draws target/screens/<SimpleName>.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // launcher stand-ins
        // Bluetooth on with a bonded phone (the link's target prefix) and HDMI plugged.
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        android.bluetooth.BluetoothDevice phone =
                org.robolectric.shadows.ShadowBluetoothDevice.newInstance("4C:BC:42:00:00:01");
        shadowOf(phone).setName("Phone");
        shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(phone));
        com.draroren.dalink.LinkCore.get(org.robolectric.RuntimeEnvironment.getApplication()).setHdmi(true);

        // contacts stand-ins
        Robolectric.buildContentProvider(com.android.providers.contacts.ContactsProvider.class)
                .create("com.android.contacts");
        // Each provider is registered under its authority, so content URIs using
        // com.android.contacts or call_log resolve to these in-process instances.
        Robolectric.buildContentProvider(com.android.providers.contacts.CallLogProvider.class).create("call_log");

        // music stand-ins
        {
            // The media library over stubs/data/songs.csv, and the player program that music binds.
            android.app.Application music = org.robolectric.RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(mediahost.MediaProvider.class, "media");
            // The provider is registered under media first, because load is handed the content
            // resolver, which reaches the provider only once it is registered.
            mediahost.MediaProvider.load(music.getContentResolver(), new File("stubs/data/songs.csv"));
            // Any bindService call for this component now gets the binder of this PlaybackService
            // instance, which is created here and bound with a null intent.
            shadowOf(music).setComponentNameAndServiceForBindService(
                    new android.content.ComponentName(music, mediahost.PlaybackService.class),
                    Robolectric.buildService(mediahost.PlaybackService.class).create().get().onBind(null));
        }

        // weather stand-ins
        weatherserver.WeatherServer.start();
        // The Baidu location stand-in reports this district (set -Dbaidu.location.district= to change it).
        if (System.getProperty(com.baidu.location.LocationClient.DISTRICT) == null) {
            // Set only when no district was given, so a command-line value wins; longitude and
            // latitude are written only together with the default district.
            System.setProperty(com.baidu.location.LocationClient.DISTRICT, "海淀区");
            System.setProperty(com.baidu.location.LocationClient.LONGITUDE, "116.30");
            System.setProperty(com.baidu.location.LocationClient.LATITUDE, "39.96");
        }
        // As the launcher's splash does: city.db and the weather store. Then the saved cities
        // (-Dcities=北京,上海; empty for none), fetched from the stand-in server.
        android.app.Application weatherApp = org.robolectric.RuntimeEnvironment.getApplication();
        com.velmevex.tiida.weather.AppSingleton.init(weatherApp);
        com.velmevex.tiida.weather.WeatherManager weather =
                com.velmevex.tiida.weather.WeatherManager.getInstance(weatherApp);
        // An empty -Dcities= still splits into one empty string, which the isEmpty check skips, so
        // nothing is fetched.
        for (String city : System.getProperty("cities", "北京,上海").split(",")) {
            if (!city.isEmpty() && weather.updateCityFlag(city, false)) {
                weather.requestWeather(city, weatherApp);
                // Polls up to 50 times at 100 ms, about 5 seconds per city; a city still without
                // weather is left without it and the run goes on.
                for (int i = 0; i < 50 && weather.getWeather(city) == null; i++) {
                    Thread.sleep(100);
                }
            }
        }

        String name = System.getProperty("activity", "com.velmevex.tiida.dalink.SplashActivity");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        // Runs the tasks that setup left queued on the main looper, so posted work shows in the
        // printed tree and in the screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        Intent started;
        // getNextStartedActivity removes what it returns, so the loop empties the queue and ends
        // at null; the service loop below works the same way.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started activity: " + started);
        }
        ShadowApplication app = shadowOf(activity.getApplication());
        while ((started = app.getNextStartedService()) != null) {
            System.out.println("started service: " + started);
        }
        // createBitmap rejects a zero width or height, which a decor view that was never laid out
        // reports, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + type.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        // The stream is closed even if compress throws.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }

    /**
     * Prints depth-first with two spaces per level; a view that is not VISIBLE is skipped together
     * with its whole subtree.
     */
    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that have no resource entry, such as generated ones, make the lookup throw,
                // so the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
