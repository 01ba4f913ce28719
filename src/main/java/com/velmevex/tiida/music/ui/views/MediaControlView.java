/*
 * Holds the five buttons of a media control bar, passes their clicks on as action codes, and swaps
 * icons to match the playback state. onFinishInflate binds the buttons by id and loads six themed
 * drawables. updatePlayMode and updatePlayPause set a button's image and store its drawable id in
 * the tag. MediaTouchListener reads that tag on touch to show the matching themed drawable. The
 * update methods need inflation to be finished, because the button fields stay null until
 * bindButtons runs.
 */
package com.velmevex.tiida.music.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.velmevex.tiida.music.AttrIds;
import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.ViewIds;
import com.velmevex.tiida.music.util.Logger;

public class MediaControlView extends LinearLayout{
    /**
     * One click listener and one touch listener serve all buttons; each is given this view so it
     * can reach the media listener and the drawables.
     */
    private OnClickListener clickListener = new MediaClickListener(this);
    private OnTouchListener touchListener = new MediaTouchListener(this);
    /**
     * Package-private so MediaClickListener can read it; until setOnMediaListener is called it is
     * null and clicks send nothing.
     */
    MediaListener mediaListener;
    
    private ImageButton playModeButton;
    
    private ImageButton prevButton;
    
    private ImageButton playPauseButton;
    
    private ImageButton nextButton;
    
    private ImageButton playlistButton;
    
    /**
     * These six drawables are package-private for MediaTouchListener and stay null until
     * onFinishInflate loads them.
     */
    Drawable playModeCircleIcon;
    
    Drawable playModeSeqIcon;
    
    Drawable playModeShuffleIcon;
    
    Drawable playModeSingleIcon;
    
    Drawable playIcon;
    
    Drawable pauseIcon;
    
    public MediaControlView(Context context) {
        this(context, null);
    }

    public MediaControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Each id must resolve to an ImageButton inside this layout, or the cast fails.
     */
    private void bindButtons(){
        playModeButton = (ImageButton)findViewById(ViewIds.btn_playmode);
        playModeButton.setOnClickListener(clickListener);
        // Only the play-mode and play/pause buttons get the touch listener, since only these two
        // get a drawable id in their tag from the update methods.
        playModeButton.setOnTouchListener(touchListener);
        prevButton = (ImageButton)findViewById(ViewIds.btn_prev);
        prevButton.setOnClickListener(clickListener);
        playPauseButton = (ImageButton)findViewById(ViewIds.btn_play_pause);
        playPauseButton.setOnClickListener(clickListener);
        playPauseButton.setOnTouchListener(touchListener);
        nextButton = (ImageButton)findViewById(ViewIds.btn_next);
        nextButton.setOnClickListener(clickListener);
        playlistButton = (ImageButton)findViewById(ViewIds.btn_palylist);
        playlistButton.setOnClickListener(clickListener);
    }
    
    /**
     * The tag stores the drawable id now shown, and MediaTouchListener uses it to pick the pressed
     * icon. A repeat mode other than 0, 1 or 2 leaves the button unchanged.
     */
    public void updatePlayMode(int shuffleMode, int repeatMode){
        // any shuffle mode other than 0 always shows the shuffle icon
        if(shuffleMode != 0){
            // The tag is written together with the image so MediaTouchListener can match the
            // drawable now shown.
            playModeButton.setImageResource(DrawableIds.ic_music_playmode_shuffle);
            playModeButton.setTag(DrawableIds.ic_music_playmode_shuffle);
            return;
        }
        
        // repeatMode: 0 = seq, 2 = circle, 1 = single
        if(repeatMode == 0){
            playModeButton.setImageResource(DrawableIds.ic_music_playmode_seq);
            playModeButton.setTag(DrawableIds.ic_music_playmode_seq);
        }else if(repeatMode == 2){
            playModeButton.setImageResource(DrawableIds.ic_music_playmode_circle);
            playModeButton.setTag(DrawableIds.ic_music_playmode_circle);
        }else if(repeatMode == 1){
            playModeButton.setImageResource(DrawableIds.ic_music_playmode_single);
            playModeButton.setTag(DrawableIds.ic_music_playmode_single);
        }
    }
    
    /**
     * Shows the icon of the action a press would take: isPlaying true sets ic_music_pause, false
     * sets ic_music_play, and the tag follows the image.
     */
    public void updatePlayPause(boolean isPlaying){
        Logger.logDebug("updatePlayPauseImage isPlaying = " + isPlaying);
        if(isPlaying){
            playPauseButton.setImageResource(DrawableIds.ic_music_pause);
            playPauseButton.setTag(DrawableIds.ic_music_pause);
        }else{
            playPauseButton.setImageResource(DrawableIds.ic_music_play);
            playPauseButton.setTag(DrawableIds.ic_music_play);
        }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons();
        
        // The order of this array fixes the TypedArray indices read below: 0 circle, 1 seq, 2
        // shuffle, 3 single, 4 play, 5 pause.
        int[] attr = new int[]{
            AttrIds.music_attr_ic_music_playmode_circle_s,
            AttrIds.music_attr_ic_music_playmode_seq_s,
            AttrIds.music_attr_ic_music_playmode_shuffle_s,
            AttrIds.music_attr_ic_music_playmode_single_s,
            AttrIds.music_attr_ic_music_play_s,
            AttrIds.music_attr_ic_music_pause_s
        };
        
        // The attributes resolve against the context's theme, so the drawables follow the theme
        // the activity applied.
        TypedArray typedArray = getContext().obtainStyledAttributes(attr);
        playModeCircleIcon = typedArray.getDrawable(0);
        playModeSeqIcon = typedArray.getDrawable(1);
        playModeShuffleIcon = typedArray.getDrawable(2);
        playModeSingleIcon = typedArray.getDrawable(3);
        playIcon = typedArray.getDrawable(4);
        pauseIcon = typedArray.getDrawable(5);
        // Every drawable is read before recycle, because the TypedArray must not be used after it
        // is recycled.
        typedArray.recycle();
    }

    public void setOnMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
