/*
 * Calls refreshTime on its TimeLayout for every broadcast it receives, ignoring the intent, so the
 * filter it is registered with decides which events refresh it.
 */
package com.velmevex.tiida.weather.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeTickReceiver extends BroadcastReceiver{
    final TimeLayout layout;
    TimeTickReceiver(TimeLayout layout){
        this.layout = layout;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        layout.refreshTime();
    }
}
