/*
 * Runs the search-text contact query, stores the cursor in the shared loadedCursor, then posts
 * message 2 so the handler refreshes from it.
 */
package com.velmevex.tiida.contacts;

class FilterContactsTask implements Runnable {

    final ActivityContacts contacts;

    FilterContactsTask(ActivityContacts contacts) {
        this.contacts = contacts;
    }

    public void run() {
        contacts.loadedCursor = contacts.contactListFragment.queryByFilter(contacts.searchText);
        if (contacts.handler != null)
            contacts.handler.sendEmptyMessage(2);
    }

}
