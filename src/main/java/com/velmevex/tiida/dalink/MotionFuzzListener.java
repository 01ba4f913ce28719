/*
 * On each touch of the guide screen, records the fuzz of the touching device's X and Y axes into
 * the activity's vehicle settings.
 */
package com.velmevex.tiida.dalink;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

class MotionFuzzListener implements View.OnTouchListener {

    final GuideActivity activity;

    MotionFuzzListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        
        InputDevice inputDevice = event.getDevice();
        
        // Events that have no source device are skipped.
        if (inputDevice != null) {
            InputDevice.MotionRange rangeX = inputDevice.getMotionRange(MotionEvent.AXIS_X);
            InputDevice.MotionRange rangeY = inputDevice.getMotionRange(MotionEvent.AXIS_Y);
            
            activity.vehicleSettings.setFuzzX(rangeX.getFuzz());
            activity.vehicleSettings.setFuzzY(rangeY.getFuzz());
        }
        
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
