/*
 * Turns clicks on the media buttons into numeric action codes for the MediaControlView's listener,
 * matching each clicked view by its id.
 */
package com.velmevex.tiida.music.ui.views;

import android.view.View;

import com.velmevex.tiida.music.ViewIds;

class MediaClickListener implements View.OnClickListener{
    /**
     * The listener field is read from this view on every click, so a listener set after the
     * buttons are bound still gets the actions.
     */
    final MediaControlView mediaControl;
    
    MediaClickListener(MediaControlView mediaControl){
        this.mediaControl = mediaControl;
    }
    @Override
    public void onClick(View v) {
        // action codes: 0 play mode, 1 prev, 2 play/pause, 3 next, 4 playlist
        if(mediaControl.mediaListener != null){
            // A view whose id matches none of the five buttons sends no action.
            if(v.getId() == ViewIds.btn_playmode){
                mediaControl.mediaListener.onMediaAction(0);
            }else if(v.getId() == ViewIds.btn_prev){
                mediaControl.mediaListener.onMediaAction(1);
            }else if(v.getId() == ViewIds.btn_play_pause){
                mediaControl.mediaListener.onMediaAction(2);
            }else if(v.getId() == ViewIds.btn_next){
                mediaControl.mediaListener.onMediaAction(3);
            }else if(v.getId() == ViewIds.btn_palylist){
                mediaControl.mediaListener.onMediaAction(4);
            }
        }
    }

}
