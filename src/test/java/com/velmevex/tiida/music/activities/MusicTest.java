/*
 * Drives the music screens end to end in an 800 by 480 landscape configuration. The library is
 * loaded from a CSV file into MediaProvider, and playback goes through a bound PlaybackService.
 * setUp() makes AsyncTask and loader work run on the calling thread. It also clears the static
 * listener fields that hand the PlayerController from screen to screen, so each test starts with
 * no player. The helpers find pages by fragment type, read rows and bar words, and follow each
 * click with idle(). playSongsFrom() starts playback from the songs tab and returns the controller
 * the screen received.
 */
package com.velmevex.tiida.music.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draroren.music.PlayerController;
import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.albumart.AlbumArtLoader;
import com.velmevex.tiida.music.ui.browse.AlbumsFragment;
import com.velmevex.tiida.music.ui.browse.ArtistsFragment;
import com.velmevex.tiida.music.ui.browse.PlaybackDetailFragment;
import com.velmevex.tiida.music.ui.browse.PlaylistFragment;
import com.velmevex.tiida.music.ui.browse.SongListFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import mediahost.MediaProvider;
import mediahost.PlaybackService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The music jobs through HsaeMusicActivity and ArtistsAlbumsActivity, over the media provider and
 * player stand-ins (songs from stubs/data/songs.csv).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MusicTest {
    /** The songs over 20 s, by title: Amber Signal, Copper Sky, ... Salt and Cedar. */
    private static final long[] SONGS_BY_TITLE = {9, 5, 6, 1, 4, 7, 2, 8, 3};
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Paused AsyncTasks now run their work inline when executed, so their results are ready
        // after idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        loadOnTheCallingThread();
        // Robolectric does not reset these static fields between tests, so a controller left by an
        // earlier test is cleared here.
        HsaeMusicActivity.listener = null;
        ArtistsAlbumsActivity.listener = null;
        PlaybackDetailFragment.musicManager = null;
        // Registers the provider under the "media" authority; ArtProvider is later registered
        // under the same authority to take its place.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Any bindService aimed at PlaybackService receives the binder of the service created
        // here, and it reaches the connection once the main looper runs.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                Robolectric.buildService(PlaybackService.class).create().get().onBind(null));
    }

    /**
     * The support library's loaders query on its own thread pool, which the main looper's idle()
     * does not wait for: the pool, shut down, hands each query back to run where it is started.
     */
    private static void loadOnTheCallingThread() throws ReflectiveOperationException {
        // getField finds only public fields; a missing class or field throws and stops setUp.
        Field pool = Class.forName("android.support.v4.content.ModernAsyncTask")
                .getField("THREAD_POOL_EXECUTOR");
        pool.setAccessible(true);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(null);
        // After shutdown the pool rejects every new task, and this handler then runs that task on
        // the submitting thread, so each loader query completes inside execute.
        executor.setRejectedExecutionHandler((task, rejecting) -> task.run());
        executor.shutdown();
    }

    private void loadSongs() throws Exception {
        // A relative path, resolved against the working directory of the test process.
        MediaProvider.load(app.getContentResolver(), new File("stubs/data/songs.csv"));
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HsaeMusicActivity start(int savedTab) {
        // Stored before setup so that onCreate reads it; for example, start(3) opens on the songs
        // page.
        app.getSharedPreferences("Music", 0).edit().putInt("tab_index", savedTab).commit();
        HsaeMusicActivity activity = Robolectric.buildActivity(HsaeMusicActivity.class).setup().get();
        // Lets the service connection and loader results arrive before the screen is checked.
        idle();
        return activity;
    }

    private static View page(HsaeMusicActivity activity, Class<? extends Fragment> type) {
        // Finds fragments by type rather than page index; if no fragment of that type is attached,
        // an AssertionError names the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static ListView list(HsaeMusicActivity activity, Class<? extends Fragment> type) {
        return (ListView) page(activity, type).findViewById(ViewIds.listview);
    }

    /** The row shown for an adapter position. */
    private static View row(ListView list, int position) {
        // Child views exist only for visible rows: with first visible position 2, position 4 is
        // child 2, and a row off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The word shown on a bar button: the text in its cell. */
    private static String word(View button) {
        // The label is the second child of the button's parent, so the button and its text must
        // stay siblings in that order.
        return ((TextView) ((ViewGroup) button.getParent()).getChildAt(1)).getText().toString();
    }

    private static void click(HsaeMusicActivity activity, ListView list, int position) {
        shadowOf(list).performItemClick(position);
        idle();
    }

    /** Plays the song list from the given row, as a tap on the songs tab does. */
    private PlayerController playSongsFrom(HsaeMusicActivity activity, int row) {
        // Page 3 is the songs page; the returned controller is the one the activity stored in its
        // static listener.
        activity.viewPager.setCurrentItem(3);
        click(activity, list(activity, SongListFragment.class), row);
        return HsaeMusicActivity.listener;
    }

    @Test
    public void pagerOpensOnSavedTabAndBottomBarFollowsThePage() throws Exception {
        ActivityInfo info = app.getPackageManager().getActivityInfo(
                new ComponentName(app, HsaeMusicActivity.class), 0);
        // The screen must launch singleTask, so a start from another screen reaches the open one
        // instead of a new instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        loadSongs();
        HsaeMusicActivity activity = start(3);
        assertEquals(3, activity.viewPager.getCurrentItem());
        // On the songs page the tab indicator shows and the playback controls are hidden; on page
        // 2 this is reversed.
        assertEquals(View.VISIBLE, activity.tabIndicatorView.getVisibility());
        assertEquals(View.GONE, activity.mediaControlView.getVisibility());

        // The album tab moves the pager to page 1 and marks itself selected.
        activity.findViewById(ViewIds.albumtab).performClick();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(activity.findViewById(ViewIds.albumtab).isSelected());

        // "Play" elsewhere reaches the open screen through onNewIntent.
        activity.onNewIntent(new Intent().putExtra("tab_index", 2));
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.tabIndicatorView.getVisibility());
        assertEquals(View.VISIBLE, activity.mediaControlView.getVisibility());
        assertTrue(activity.findViewById(ViewIds.btn_palying).isSelected());

        activity.viewPager.setCurrentItem(4);
        // Calls finish() and then onDestroy() directly: destruction must save the current page, 4
        // here, and the default of -1 shows a missing value.
        activity.finish();
        activity.onDestroy();
        assertEquals(4, app.getSharedPreferences("Music", 0).getInt("tab_index", -1));
    }

    @Test
    public void artistsAndAlbumsListAndOpenTheirSongsWhichPlay() throws Exception {
        loadSongs();
        HsaeMusicActivity activity = start(0);
        ListView artists = list(activity, ArtistsFragment.class);
        assertEquals(3, artists.getCount());
        assertEquals("Mira Sand", text(artists.getChildAt(1), ViewIds.list_item_title));
        assertEquals("4首歌曲", text(artists.getChildAt(1), ViewIds.list_item_sumarry));
        // A held row turns its words black over the light pressed background.
        View held = artists.getChildAt(1);
        // Holding a finger mid-row for the tap timeout plus 20 ms shows the pressed state; the
        // cancel then releases it without a click.
        float y = held.getTop() + held.getHeight() / 2f;
        artists.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 20));
        assertEquals(Color.BLACK, ((TextView) held.findViewById(ViewIds.list_item_title)).getCurrentTextColor());
        assertEquals(DrawableIds.bg_list_item_pressed, shadowOf(held.getBackground().getCurrent()).getCreatedFromResId());
        artists.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 100, y, 0));
        idle();

        // The click must record a start of ArtistsAlbumsActivity for the artist. Robolectric does
        // not launch it, so the test builds the screen from that intent.
        click(activity, artists, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("artist", open.getStringExtra("type"));
        ArtistsAlbumsActivity songs = Robolectric.buildActivity(ArtistsAlbumsActivity.class, open).setup().get();
        idle();
        assertEquals("Mira Sand", ((TextView) songs.findViewById(ViewIds.tv_title)).getText().toString());
        // The home and back bar words are compared as exact strings.
        assertEquals("主页", word(songs.findViewById(ViewIds.home)));
        assertEquals("返回", word(songs.findViewById(ViewIds.back)));
        assertEquals(4, songs.listView.getCount());
        assertEquals("Harbour Lights", text(songs.listView.getChildAt(0), ViewIds.list_item_title));

        // Row 2 plays the artist's four songs from position 2, which is song 2, Northbound. It
        // then reopens the music screen on page 2 and closes this screen.
        shadowOf(songs.listView).performItemClick(2);
        idle();
        assertEquals(2, shadowOf(songs).getNextStartedActivity().getIntExtra("tab_index", -1));
        assertTrue(songs.isFinishing());
        PlayerController player = ArtistsAlbumsActivity.listener;
        assertArrayEquals(new long[] {1, 4, 2, 3}, player.getQueue());
        assertEquals("Northbound", player.getTrackName());
        assertTrue(player.isPlaying());

        activity.viewPager.setCurrentItem(1);
        // Albums are on page 1 and there are four; the intent for row 2 carries the album title.
        ListView albums = list(activity, AlbumsFragment.class);
        assertEquals(4, albums.getCount());
        click(activity, albums, 2);
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals("Night Drive", open.getStringExtra("title"));
        songs = Robolectric.buildActivity(ArtistsAlbumsActivity.class, open).setup().get();
        idle();
        // The 15 s Tunnel Song of that album is left out.
        assertEquals(2, songs.listView.getCount());
        // With rows present, the empty view is hidden.
        assertEquals(View.GONE, songs.findViewById(ViewIds.empty).getVisibility());
    }

    @Test
    public void anEmptyLibraryShowsTheTips() {
        // Without loadSongs the library is empty, so each page shows its own tip. The pager
        // creates page 3 only near the current page, so the test moves there and idles first.
        HsaeMusicActivity activity = start(0);
        TextView tip = (TextView) page(activity, ArtistsFragment.class).findViewById(ViewIds.tv_empty);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("没有歌手", tip.getText().toString());
        tip = (TextView) page(activity, AlbumsFragment.class).findViewById(ViewIds.tv_empty);
        assertEquals("没有专辑", tip.getText().toString());
        activity.viewPager.setCurrentItem(3);
        idle();
        tip = (TextView) page(activity, SongListFragment.class).findViewById(ViewIds.tv_empty);
        assertEquals("没有歌曲", tip.getText().toString());
    }

    @Test
    public void anEmptyQueueListsNoSongsAndShowsTheTip() throws Exception {
        loadSongs();
        HsaeMusicActivity activity = start(4);
        // Songs are loaded but none has been played, so the queue page lists nothing and shows the
        // tip.
        assertEquals(0, list(activity, PlaylistFragment.class).getCount());
        TextView tip = (TextView) page(activity, PlaylistFragment.class).findViewById(ViewIds.tv_empty);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("没有歌曲", tip.getText().toString());
    }

    /** The media stand-in with art for album 11 alone. */
    public static class ArtProvider extends MediaProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment is the album id. A uri ending in /11 gets a descriptor on a
            // bundled PNG; any other id goes to MediaProvider's own openFile.
            if (!uri.getLastPathSegment().equals("11")) {
                return super.openFile(uri, mode);
            }
            // Closing a real descriptor is beyond Robolectric on this JDK, so close does nothing.
            return new ParcelFileDescriptor(ParcelFileDescriptor.open(
                    new File("src/main/res/drawable/ic_music_play.png"), ParcelFileDescriptor.MODE_READ_ONLY)) {
                @Override
                public void close() {
                }
            };
        }
    }

    @Test
    public void anAlbumIconReusedForAnotherAlbumBeforeItsArtArrivesKeepsTheOtherAlbumsLook() {
        // Replaces the provider registered in setUp, so the loader's reads of album art reach
        // ArtProvider.
        Robolectric.setupContentProvider(ArtProvider.class, "media");
        ImageView icon = new ImageView(app);
        Drawable placeholder = app.getDrawable(DrawableIds.tab_ic_album);
        // The icon is asked for album 11 and then, before the load runs, reused for album 12.
        // After idle it must still show the placeholder, so 11's art does not land on 12's icon.
        AlbumArtLoader.getInstance().display(app, icon, 11, placeholder);
        AlbumArtLoader.getInstance().display(app, icon, 12, placeholder);
        idle();
        assertEquals(placeholder, icon.getDrawable());
        // Album 11's art, once loaded, still reaches an icon shown for it.
        AlbumArtLoader.getInstance().display(app, icon, 11, placeholder);
        idle();
        assertEquals(Long.valueOf(11), icon.getTag());
    }

    @Test
    public void songsListMusicOverTwentySecondsByTitleAndATapPlaysFromThere() throws Exception {
        loadSongs();
        HsaeMusicActivity activity = start(3);
        ListView songs = list(activity, SongListFragment.class);
        // Nine songs over 20 s, in title order. Durations show as m:ss, so 176 s shows as 2:56,
        // and a leading hour is added for longer songs.
        assertEquals(9, songs.getCount());
        assertEquals("Amber Signal", text(songs.getChildAt(0), ViewIds.list_item_title));
        assertEquals("2:56", text(songs.getChildAt(0), ViewIds.list_item_duration));
        // A track of one hour and a moment shows its hour.
        assertEquals("Long Division", text(songs.getChildAt(5), ViewIds.list_item_title));
        assertEquals("1:00:00", text(songs.getChildAt(5), ViewIds.list_item_duration));

        // Row 3 queues all nine songs in title order and starts at position 3, which is song 1,
        // Harbour Lights; the screen then restarts itself on page 2.
        PlayerController player = playSongsFrom(activity, 3);
        assertArrayEquals(SONGS_BY_TITLE, player.getQueue());
        assertEquals(3, player.getQueuePosition());
        assertEquals("Harbour Lights", player.getTrackName());
        assertTrue(player.isPlaying());
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("tab_index", -1));
    }

    @Test
    public void nowPlayingShowsTheTrackAndTheControlsActOnThePlayer() throws Exception {
        loadSongs();
        HsaeMusicActivity activity = start(3);
        PlayerController player = playSongsFrom(activity, 3);
        activity.viewPager.setCurrentItem(2);
        // Lets 5.2 s of main-looper time pass, so the player position shows as 0:05 and the queue
        // count as 4/9 (position 3 plus one, of nine).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        View now = page(activity, PlaybackDetailFragment.class);
        assertEquals("Harbour Lights", text(now, ViewIds.tvSongName));
        assertEquals("Mira Sand", text(now, ViewIds.tvArtist));
        assertEquals("Coastline", text(now, ViewIds.tvAlbum));
        assertEquals("4/9", text(now, ViewIds.music_list));
        assertEquals("4:05", text(now, ViewIds.music_duration));
        assertEquals("0:05", text(now, ViewIds.music_position));
        // With no art for its album, the large unknown-album drawable is shown.
        assertEquals(DrawableIds.album_unknown_large, shadowOf(((android.widget.ImageView)
                now.findViewById(ViewIds.playback_image)).getDrawable()).getCreatedFromResId());

        ImageButton playPause = (ImageButton) activity.findViewById(ViewIds.btn_play_pause);
        // Each control is paired by index with the word its cell must show.
        int[] controls = {ViewIds.btn_playmode, ViewIds.btn_prev, ViewIds.btn_play_pause, ViewIds.btn_next, ViewIds.btn_palylist};
        String[] words = {"播放模式", "上一首", "播放/暂停", "下一首", "播放列表"};
        for (int i = 0; i < controls.length; i++) {
            assertEquals(words[i], word(activity.findViewById(controls[i])));
        }
        // The button's tag holds the drawable id it shows: the pause icon while playing, and the
        // play icon after a tap pauses the player.
        assertEquals(DrawableIds.ic_music_pause, playPause.getTag());
        playPause.performClick();
        assertFalse(player.isPlaying());
        assertEquals(DrawableIds.ic_music_play, playPause.getTag());
        // A change made elsewhere arrives as playstatechanged.
        player.play();
        idle();
        assertEquals(DrawableIds.ic_music_pause, playPause.getTag());

        // Next moves to position 4, Lanterns, shown as 5/9; previous goes back to 3.
        activity.findViewById(ViewIds.btn_next).performClick();
        idle();
        assertEquals("Lanterns", text(now, ViewIds.tvSongName));
        assertEquals("5/9", text(now, ViewIds.music_list));
        activity.findViewById(ViewIds.btn_prev).performClick();
        idle();
        assertEquals(3, player.getQueuePosition());

        ImageButton mode = (ImageButton) activity.findViewById(ViewIds.btn_playmode);
        int[] icons = {DrawableIds.ic_music_playmode_shuffle, DrawableIds.ic_music_playmode_circle,
                DrawableIds.ic_music_playmode_single, DrawableIds.ic_music_playmode_seq};
        // Each pair is {shuffle mode, repeat mode}. Four clicks run through shuffle, circle,
        // single and sequential, so the cycle must end back at 0, 0.
        int[][] modes = {{1, 0}, {0, 2}, {0, 1}, {0, 0}};
        for (int i = 0; i < icons.length; i++) {
            mode.performClick();
            assertEquals(icons[i], mode.getTag());
            assertEquals(modes[i][0], player.getShuffleMode());
            assertEquals(modes[i][1], player.getRepeatMode());
        }

        SeekBar bar = (SeekBar) now.findViewById(ViewIds.music_progress);
        // The bar's maximum is the duration in seconds: 4:05 is 245.
        assertEquals(245, bar.getMax());
        // The listener is driven directly: start, set progress, then stop must seek there, so 120
        // on the bar is 120000 ms in the player.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(120);
        drag.onStopTrackingTouch(bar);
        assertEquals(120, player.getPosition() / 1000);
        // Dragging to the end goes on to the next song.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(245);
        drag.onStopTrackingTouch(bar);
        assertEquals("Lanterns", player.getTrackName());
    }

    @Test
    public void nowPlayingStillWorksAfterTheSystemRecreatesTheScreen() throws Exception {
        loadSongs();
        app.getSharedPreferences("Music", 0).edit().putInt("tab_index", 3).commit();
        // A controller is kept so that the screen can be recreated later.
        ActivityController<HsaeMusicActivity> screen = Robolectric.buildActivity(HsaeMusicActivity.class).setup();
        idle();
        PlayerController player = playSongsFrom(screen.get(), 3);
        screen.get().viewPager.setCurrentItem(2);
        // As on a device, the old screen's unbinding tells its connections nothing.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // The pages come back through their no-argument constructors.
        screen.recreate();
        idle();
        HsaeMusicActivity activity = screen.get();
        // The recreated screen must show the same track, and its play/pause must act on the same
        // player, even though the old connection was never told of the unbind.
        assertEquals("Harbour Lights", text(page(activity, PlaybackDetailFragment.class), ViewIds.tvSongName));
        activity.findViewById(ViewIds.btn_play_pause).performClick();
        assertFalse(player.isPlaying());
        assertEquals(DrawableIds.ic_music_play, activity.findViewById(ViewIds.btn_play_pause).getTag());
    }

    @Test
    public void theQueueShowsThePlayingSongsAndFollowsThePlayer() throws Exception {
        loadSongs();
        HsaeMusicActivity activity = start(3);
        PlayerController player = playSongsFrom(activity, 1);
        activity.viewPager.setCurrentItem(4);
        idle();
        ListView queue = list(activity, PlaylistFragment.class);
        assertEquals(9, queue.getCount());
        // Row 1 plays Copper Sky: its icon tag is the highlighted song icon and its spectrum
        // shows, while row 2 keeps the plain icon.
        View playing = row(queue, 1);
        assertEquals("Copper Sky", text(playing, ViewIds.list_item_title));
        assertEquals(DrawableIds.tab_ic_song_s, playing.findViewById(ViewIds.list_item_icon).getTag());
        assertEquals(View.VISIBLE, playing.findViewById(ViewIds.anmi_spectrum).getVisibility());
        assertEquals(DrawableIds.tab_ic_song, row(queue, 2).findViewById(ViewIds.list_item_icon).getTag());

        // Tapping queue row 4 moves the player to Lanterns and leaves the pager on page 4. Only
        // row 4's spectrum is visible; every other shown row's spectrum is INVISIBLE, not GONE.
        click(activity, queue, 4);
        assertEquals(4, player.getQueuePosition());
        assertEquals("Lanterns", player.getTrackName());
        assertEquals(4, activity.viewPager.getCurrentItem());
        for (int i = 0; i < queue.getChildCount(); i++) {
            int shown = queue.getFirstVisiblePosition() + i == 4 ? View.VISIBLE : View.INVISIBLE;
            assertEquals(shown, queue.getChildAt(i).findViewById(ViewIds.anmi_spectrum).getVisibility());
        }

        // A new queue from elsewhere (queuechanged) is listed again.
        ArtistsAlbumsActivity.listener = player;
        Intent album = new Intent(app, ArtistsAlbumsActivity.class).putExtra("type", "album").putExtra("album_id", 4L);
        ArtistsAlbumsActivity night = Robolectric.buildActivity(ArtistsAlbumsActivity.class, album).setup().get();
        idle();
        shadowOf(night.listView).performItemClick(0);
        idle();
        assertEquals(2, queue.getCount());
        assertEquals("Amber Signal", text(row(queue, 0), ViewIds.list_item_title));
    }

    @Test
    public void thePlayerGoingAwayClosesTheScreen() throws Exception {
        loadSongs();
        HsaeMusicActivity activity = start(2);
        // start(2) binds the service, and the connection sets the listener.
        assertTrue(HsaeMusicActivity.listener != null);
        // Calling onServiceDisconnected on every bound connection acts as the service going away:
        // the screen must finish and clear the listener.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceDisconnected(new ComponentName(app, PlaybackService.class));
        }
        assertTrue(activity.isFinishing());
        assertEquals(null, HsaeMusicActivity.listener);
    }
}
