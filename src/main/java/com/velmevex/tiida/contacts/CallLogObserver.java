package com.velmevex.tiida.contacts;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogObserver extends ContentObserver {

    final ActivityContacts contacts;

    CallLogObserver(ActivityContacts contacts, Handler handler) {
        super(handler);
        this.contacts = contacts;
    }

    public void onChange(boolean selfChange) {
        // Every change, self-triggered or not, queues loadCallRecordsRunnable on the worker rather
        // than on the handler thread.
        contacts.workerExecutor.execute(contacts.loadCallRecordsRunnable);
    }

}
