/*
 * Runs the full contact query, stores the cursor in loadedCursor, and posts message 1 so the
 * handler refreshes the list.
 */
package com.velmevex.tiida.contacts;

class LoadCursorTask implements Runnable {

    final ActivityContacts contacts;

    LoadCursorTask(ActivityContacts contacts) {
        this.contacts = contacts;
    }

    public void run() {
        contacts.loadedCursor = contacts.contactListFragment.queryContacts();
        if (contacts.handler != null)
            contacts.handler.sendEmptyMessage(1);
    }

}
