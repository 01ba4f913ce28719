/*
 * Applies worker results on this handler's thread. Messages 1 and 2 refresh the contact list after
 * a full load or a filter. Message 3 gives loadedCursor to the call record adapter and scrolls to
 * the top. The weak reference lets the activity be collected, after which messages are dropped.
 */
package com.velmevex.tiida.contacts;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ContactsHandler extends Handler {

    private WeakReference<ActivityContacts> contactsRef;

    public ContactsHandler(ActivityContacts contacts) {
        contactsRef = new WeakReference<>(contacts);
    }

    public void handleMessage(Message message) {
        ActivityContacts contacts = contactsRef.get();
        if (contacts != null) {
            switch (message.what) {
                case 1:
                    contacts.refreshContactList(false);
                    break;

                case 2:
                    contacts.refreshContactList(true);
                    break;

                case 3:
                    contacts.callRecordFragment.getAdapter().changeCursor(contacts.loadedCursor);
                    contacts.callRecordFragment.getListView().setSelection(0);
                    break;

                default:
                    break;
            }
        }
    }
}
