/*
 * Shows the songs of one album or one artist, chosen by the intent extras, and starts playback of
 * a tapped song in the main music screen. onCreate picks the theme and creates the
 * AudioQueryHandler before initViews, because initViews issues the song query through it. It then
 * binds the music service and builds the gesture detector and message handler. Touches reach
 * ArtistsGestureListener through onTouch; it posts message 0 to highlight the row under the
 * finger, while up, cancel and moves past the touch slop post message 1, which restores the row 10
 * ms later. Tapping a song does nothing until a PlayerController has arrived through setListener.
 */
package com.velmevex.tiida.music.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroren.music.MusicServiceBinder;
import com.draroren.music.MusicServiceClient;
import com.draroren.music.PlayerController;
import com.draroren.music.ServiceToken;
import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.LayoutIds;
import com.velmevex.tiida.music.StyleIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.albumart.AlbumArtLoader;
import com.velmevex.tiida.music.ui.adapter.BaseCursorAdapter;
import com.velmevex.tiida.music.ui.adapter.SongAdapter;
import com.velmevex.tiida.music.util.Logger;

/***
 * Show songs for a artist or a album.
 */
public class ArtistsAlbumsActivity extends Activity implements View.OnClickListener,
        View.OnTouchListener, AdapterView.OnItemClickListener, MusicServiceClient {

    /**
     * The Message Handler handles highlight/change tab color for list item
     */
    Handler handler = null;
    /**
     * Package-private so AudioQueryHandler can attach the empty view once the query finishes.
     */
    ListView listView;
    private ImageView titleIcon;
    private TextView titleText;
    private ImageButton homeButton;
    private ImageButton backButton;
    /**
     * Receives every list touch from onTouch and reports presses and taps to gestureListener.
     */
    GestureDetector gestureDetector;
    /**
     * Created with the activity, but it reads the handler field, which onCreate only fills in at
     * its end.
     */
    private GestureDetector.OnGestureListener gestureListener = new ArtistsGestureListener(
            this);
    private ServiceToken musicConnection;
    private BaseCursorAdapter adapter;
    private ViewConfiguration viewConfig;
    /**
     * Set with the press point by ArtistsGestureListener.onShowPress; onTouch clears it once a
     * move leaves the touch slop, so the highlight is dropped only once per press.
     */
    boolean pressed = false;
    int pressX = 0;
    int pressY = 0;

    /* The currently touched item, for highlight color changing purpose */
    private View touchedItem;
    // Items components
    private ImageView itemIcon;
    /**
     * The views of the last highlighted row are kept so resetItemColors can restore them. When no
     * row is under a later touch these keep their old values, and that earlier row is highlighted
     * again.
     */
    private TextView itemTitle;
    private TextView itemSummary;
    private TextView itemDuration;
    private RelativeLayout itemLayout;

    /**
     * Static, so it is shared by every instance; onDestroy and release set it back to null.
     */
    public static PlayerController listener;

    /**
     * Must exist before initViews runs, since initViews starts the album or artist query through
     * it.
     */
    private AudioQueryHandler queryHandler;

    /**
     * Swap the cursor shown by the song list.
     */
    void setCursor(Cursor cursor) {
        // Called from AudioQueryHandler.onQueryComplete with the finished query's cursor.
        adapter.changeCursor(cursor);
    }

    /**
     * When touch down the song list, highlight the touched item with different
     * color.
     */
    final void highlightTouchedItem(int x, int y) {
        // This is the position in the view
        int position = listView.pointToPosition(x, y);
        // This is the visible position which start from 0
        int visiblePosition = listView.getFirstVisiblePosition();
        // pointToPosition gives an adapter position while getChildAt needs an index among the
        // visible children. For example, touching adapter row 12 with row 10 first on screen gives
        // child 2. A point over no row gives -1, so the index is negative and getChildAt returns
        // null.
        touchedItem = listView.getChildAt(position - visiblePosition);
        if (touchedItem != null) {
            itemLayout = (RelativeLayout) touchedItem
                    .findViewById(ViewIds.list_item_layout);
            itemIcon = (ImageView) touchedItem
                    .findViewById(ViewIds.list_item_icon);
            itemTitle = (TextView) touchedItem
                    .findViewById(ViewIds.list_item_title);
            itemSummary = (TextView) touchedItem
                    .findViewById(ViewIds.list_item_sumarry);
            itemDuration = (TextView) touchedItem
                    .findViewById(ViewIds.list_item_duration);
        }
        // Change text color
        if (itemIcon != null && itemIcon.getTag() != null
            && ((Integer) itemIcon.getTag()) == DrawableIds.tab_ic_song) {
                // Only an icon whose tag holds the normal song drawable is swapped. The tag is
                // updated so resetItemColors can tell that the selected icon is showing.
                itemIcon.setImageResource(DrawableIds.tab_ic_song_s);
                itemIcon.setTag(Integer.valueOf(DrawableIds.tab_ic_song_s));
        }

        if (itemTitle != null && itemSummary != null && itemDuration != null) {
            // The highlight uses black text; resetItemColors sets the three texts back to white.
            itemTitle.setTextColor(0xff000000);
            itemDuration.setTextColor(0xff000000);
            itemSummary.setTextColor(0xff000000);
        }
        if (itemLayout != null) {
            int paddingLeft = itemLayout.getPaddingLeft();
            int paddingRight = itemLayout.getPaddingRight();
            // Keeps the left and right padding and zeroes the top and bottom; resetItemColors
            // applies the same padding.
            itemLayout.setPadding(paddingLeft, 0, paddingRight, 0);
        }
    }

    /**
     * Must run after setContentView, since every view is looked up in the layout it sets.
     */
    private void initViews() {
        titleIcon = (ImageView) findViewById(ViewIds.icon_title);
        titleText = (TextView) findViewById(ViewIds.tv_title);
        homeButton = (ImageButton) findViewById(ViewIds.home);
        homeButton.setOnClickListener(this);
        backButton = (ImageButton) findViewById(ViewIds.back);
        backButton.setOnClickListener(this);

        listView = (ListView) findViewById(ViewIds.list);
        listView.setOnItemClickListener(this);
        listView.setOnTouchListener(this);
        // Starts without a cursor; the list fills when the query completes.
        adapter = new SongAdapter(this, null, 0);
        listView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            titleText.setText(title);
            String type = intent.getStringExtra("type");
            if ("album".equals(type)) {
                // A missing extra gives -1. queryByAlbum then issues no query, and the decoder
                // returns no bitmap for a negative id, so the placeholder stays shown.
                long albumId = intent.getLongExtra("album_id", -1);
                Logger.logDebug("title=" + title + "  type=" + type
                        + "  albumId=" + albumId);
                // The placeholder's intrinsic size is also the size AlbumArtLoadTask decodes the
                // art to.
                Drawable holder = getResources().getDrawable(
                        DrawableIds.album_unknown_small);
                AlbumArtLoader.getInstance().display(this, titleIcon, albumId,
                        holder);
                // Query album's all songs
                queryHandler.queryByAlbum(albumId);
            } else if ("artist".equals(type)) {
                // As with albums, a missing artist_id of -1 makes queryByArtist skip the query; a
                // type that is neither value starts no query at all.
                long artistId = intent.getLongExtra("artist_id", -1);
                Logger.logDebug("title=" + title + "  type=" + type
                        + "  artistId=" + artistId);
                titleIcon.setImageResource(DrawableIds.tab_ic_artist);
                // Query artist's all songs
                queryHandler.queryByArtist(artistId);
            }
        }
    }

    /* Reset previous touched item colors */
    final void resetItemColors() {
        // Run from ArtistsMessageHandler on message 2; it undoes each change highlightTouchedItem
        // made to the saved row views.
        if (itemIcon != null && itemIcon.getTag() != null
                && ((Integer) itemIcon.getTag()) == DrawableIds.tab_ic_song_s) {
            itemIcon.setImageResource(DrawableIds.tab_ic_song);
            itemIcon.setTag(Integer.valueOf(DrawableIds.tab_ic_song));
        }
        if (itemTitle != null && itemSummary != null && itemDuration != null) {
            itemTitle.setTextColor(0xffffffff);
            itemDuration.setTextColor(0xffffffff);
            itemSummary.setTextColor(0xffffffff);
        }
        if (itemLayout != null) {
            int paddingLeft = itemLayout.getPaddingLeft();
            int paddingRight = itemLayout.getPaddingRight();
            itemLayout.setPadding(paddingLeft, 0, paddingRight, 0);
        }
    }

    @Override
    public void setListener(PlayerController controller) {
        // Stored statically, so a later instance sees the controller until onDestroy or release
        // clears it.
        listener = controller;
    }

    @Override
    public void release() {
        listener = null;
        // Clears the controller first, so no item click can reach it while the screen closes.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.home) {
            // Go to the car main activity
            Intent intent = new Intent();
            // The car screen is named by a class string, so this only works when that class exists
            // in the installed app.
            intent.setClassName(this,
                    "com.velmevex.tiida.dalink.CarActivity");
            startActivity(intent);
            finish();
        } else if (v.getId() == ViewIds.back) {
            // The back button behaves like the system back key.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Select theme
        String tiidaTheme = PreferenceManager.getDefaultSharedPreferences(
            getApplicationContext()).getString("tiida_theme", "default_theme");
        // Any saved value other than default_theme selects the brown theme. setTheme has to run
        // before setContentView to take effect.
        if (tiidaTheme.equals("default_theme")) {
            setTheme(StyleIds.music_default_theme);
        } else {
            setTheme(StyleIds.music_brown_theme);
        }
        setContentView(LayoutIds.artists_albums_activity);
        queryHandler = new AudioQueryHandler(this, getContentResolver());
        initViews();
        // The returned token is kept for the unbind in onDestroy.
        musicConnection = MusicServiceBinder.bind(this, this);
        gestureDetector = new GestureDetector(ArtistsAlbumsActivity.this,
                gestureListener);
        viewConfig = ViewConfiguration.get(ArtistsAlbumsActivity.this);
        // Created last; touches arriving before this line would meet a null handler in onTouch and
        // in the gesture listener.
        handler = new ArtistsMessageHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listener = null;
        // Unbinds with the token saved in onCreate.
        MusicServiceBinder.unbind(musicConnection);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Clicks are ignored until the query has delivered a cursor and a PlayerController has
        // been set.
        Cursor c = adapter.getCursor();
        if (c != null) {
            if (listener != null) {
                // Go to playback view
                Intent intent = new Intent(this, HsaeMusicActivity.class);
                // Page 2 is the PlaybackDetailFragment in HsaeMusicActivity's pager;
                // HsaeMusicActivity.onNewIntent reads this extra.
                intent.putExtra("tab_index", 2);
                startActivity(intent);
                // The click position is an adapter position, so it indexes the same cursor row
                // that the list shows.
                listener.playCursor(this, c, position);
                finish();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An up posts message 1 and then falls into the cancel case, which posts it again; each
        // one schedules a delayed reset.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Reset item colors
                handler.sendEmptyMessage(1);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                handler.sendEmptyMessage(1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    float dx = Math.abs(event.getX() - pressX);
                    float dy = Math.abs(event.getY() - pressY);
                    // With a scaled slop of 16 px, a press at (100, 200) is released by a move to
                    // (100, 217) but not by one to (110, 210).
                    if (dx > viewConfig.getScaledTouchSlop()
                            || dy > viewConfig.getScaledTouchSlop()) {
                        // Reset item colors
                        handler.sendEmptyMessage(1);
                        pressed = false;
                    }
                }
                break;
        }
        // Every event also feeds the gesture detector. When this returns false, the ListView still
        // handles the event for its own scrolling and item clicks.
        return gestureDetector.onTouchEvent(event);
    }
}
