/*
 * On any touch of the play-mode or play/pause button, replaces its image with the themed drawable
 * from MediaControlView that matches the drawable id in the button's tag, then lets the event go
 * on.
 */
package com.velmevex.tiida.music.ui.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.velmevex.tiida.music.DrawableIds;
import com.velmevex.tiida.music.ViewIds;

class MediaTouchListener implements View.OnTouchListener{
    final MediaControlView mediaControl;
    
    MediaTouchListener(MediaControlView mediaControl){
        this.mediaControl = mediaControl;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Integer tag = (Integer)view.getTag();
        // The cast holds because bindButtons gives this listener only to ImageButtons.
        ImageButton button = (ImageButton)view;
        if(view.getId() == ViewIds.btn_playmode){
            if(tag == DrawableIds.ic_music_playmode_seq){
                button.setImageDrawable(mediaControl.playModeSeqIcon);
            }
            if(tag == DrawableIds.ic_music_playmode_circle){
                button.setImageDrawable(mediaControl.playModeCircleIcon);
            }
            if(tag == DrawableIds.ic_music_playmode_single){
                button.setImageDrawable(mediaControl.playModeSingleIcon);
            }
            if(tag == DrawableIds.ic_music_playmode_shuffle){
                button.setImageDrawable(mediaControl.playModeShuffleIcon);
            }
        }
        if(view.getId() == ViewIds.btn_play_pause){
            if(tag == DrawableIds.ic_music_pause){
                button.setImageDrawable(mediaControl.pauseIcon);
            }
            if(tag == DrawableIds.ic_music_play){
                button.setImageDrawable(mediaControl.playIcon);
            }
        }
        // Returning false leaves the event unconsumed, so the button's normal click handling still
        // runs and MediaClickListener fires.
        return false;
    }

}
