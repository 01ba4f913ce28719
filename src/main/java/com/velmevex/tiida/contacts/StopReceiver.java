package com.velmevex.tiida.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the contacts screen when the phone link reports that it has stopped.
 */
class StopReceiver extends BroadcastReceiver {

    final ActivityContacts contacts;

    StopReceiver(ActivityContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        contacts.finish();
    }

}
