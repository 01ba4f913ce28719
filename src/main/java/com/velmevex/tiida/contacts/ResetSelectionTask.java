package com.velmevex.tiida.contacts;

class ResetSelectionTask implements Runnable {

    final ActivityContacts contacts;

    ResetSelectionTask(ActivityContacts contacts) {
        this.contacts = contacts;
    }

    public void run() {
        // Moves the contact list back to its first position.
        contacts.contactListFragment.getListView().setSelection(0);
    }

}
