/*
 * Hosts the main music screen: a ViewPager of artist, album, playback detail, song and playlist
 * fragments, with a tab indicator and a media control bar below it. onCreate binds views before
 * building the pager, because the playback fragment is given the media control view. It then binds
 * the music service and restores the page that onDestroy saved. Indicator taps move the pager
 * through PagerTabChangeListener, and page changes update the indicator and bars through
 * IndicatorPageListener.
 */
package com.velmevex.tiida.music.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.draroren.music.MusicServiceBinder;
import com.draroren.music.MusicServiceClient;
import com.draroren.music.PlayerController;
import com.draroren.music.ServiceToken;
import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.StyleIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.ui.adapter.FragmentAdapter;
import com.velmevex.tiida.music.ui.browse.AlbumsFragment;
import com.velmevex.tiida.music.ui.browse.ArtistsFragment;
import com.velmevex.tiida.music.ui.browse.PlaybackDetailFragment;
import com.velmevex.tiida.music.ui.browse.PlaylistFragment;
import com.velmevex.tiida.music.ui.browse.SongListFragment;
import com.velmevex.tiida.music.ui.views.IndicatorView;
import com.velmevex.tiida.music.ui.views.MediaControlView;

/**
 * Main music screen with a tab pager.<br>
 */
public class HsaeMusicActivity extends FragmentActivity implements MusicServiceClient {
    /**
     * Static and cleared in onDestroy and release; setListener also passes it on to the fragments.
     */
    public static PlayerController listener;
    private ServiceToken musicConnection;
    private FragmentAdapter pagerAdapter;
    ViewPager viewPager;
    View tabIndicatorView;
    MediaControlView mediaControlView;
    /**
     * Holds the page that was shown before onNewIntent last switched to page 2.
     */
    private int lastTab;

    /**
     * Handle indicator events and keep the indicator in sync with the pager.
     */
    private void setupIndicator(ViewPager pager) {
        IndicatorView iv = (IndicatorView) findViewById(ViewIds.indicator);
        iv.setOnTabChangeListener(new PagerTabChangeListener(this));
        viewPager.setOnPageChangeListener(new IndicatorPageListener(this, iv));
    }

    private void bindViews() {
        // Must run before setupPager, which hands mediaControlView to PlaybackDetailFragment.
        mediaControlView = (MediaControlView) findViewById(ViewIds.media_control_include);
        tabIndicatorView = findViewById(ViewIds.tab_indicator_include);
    }

    @Override
    public void setListener(PlayerController controller) {
        listener = controller;
        // The fragments receive a new controller only once the pager adapter exists.
        if (pagerAdapter != null) {
            pagerAdapter.notifyPlayerChanged(controller);
        }
    }

    @Override
    public void release() {
        listener = null;
        finish();
    }

    /**
     * After the main layout added, setup view pager for tab switching.
     */
    public void setupPager() {
        // The order of the addFragment calls fixes the page indices 0 to 4. Index 2,
        // PlaybackDetailFragment, is the page the position 2 checks elsewhere refer to.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new ArtistsFragment());
        pagerAdapter.addFragment(new AlbumsFragment());
        pagerAdapter.addFragment(new PlaybackDetailFragment(this, mediaControlView));
        pagerAdapter.addFragment(new SongListFragment());
        pagerAdapter.addFragment(new PlaylistFragment());
        viewPager = (ViewPager) findViewById(ViewIds.pager);
        viewPager.setAdapter(pagerAdapter);
        // Page 0 is only the start; onCreate then moves to the saved tab.
        viewPager.setCurrentItem(0);
        setupIndicator(viewPager);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Select theme
        String tiidaTheme = PreferenceManager.getDefaultSharedPreferences(
            getApplicationContext()).getString("tiida_theme", "default_theme");
        if (tiidaTheme.equals("default_theme")) {
            setTheme(StyleIds.music_default_theme);
        } else {
            setTheme(StyleIds.music_brown_theme);
        }
        setContentView(LayoutIds.music_main);
        bindViews();
        setupPager();
        musicConnection = MusicServiceBinder.bind(this, this);
        SharedPreferences sp = getSharedPreferences("Music", MODE_PRIVATE);
        // A local variable, so the lastTab field keeps its value.
        int lastTab = sp.getInt("tab_index", 0);
        // Jumps without animation, for example straight to page 3 if songs were last shown.
        viewPager.setCurrentItem(lastTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keep the current pager tab to restore it on next start
        SharedPreferences.Editor sp = getSharedPreferences("Music", MODE_PRIVATE).edit();
        // Saved in onDestroy; a process ended without onDestroy keeps the earlier saved page.
        sp.putInt("tab_index", viewPager.getCurrentItem());
        sp.apply();
        listener = null;
        MusicServiceBinder.unbind(musicConnection);
    }

    public void onHomeClick(View view) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1 and leaves the page unchanged.
        int index = intent.getIntExtra("tab_index", -1);
        if (index != -1) {
            if (index == 2) {
                lastTab = viewPager.getCurrentItem();
            }
            // Scrolls smoothly; the page listener then switches the bars for the new page.
            viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
