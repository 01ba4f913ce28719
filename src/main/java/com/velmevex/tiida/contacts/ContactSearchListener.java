package com.velmevex.tiida.contacts;

import android.support.v4.app.FragmentTransaction;

class ContactSearchListener implements StringCallback {

    final ActivityContacts contacts;

    ContactSearchListener(ActivityContacts contacts) {
        this.contacts = contacts;
    }

    /**
     * Enters mode 4 with the accepted text as the search filter, commits an animated transaction
     * over keyboardFragment and contactListFragment, then runs filterContactsRunnable on the worker.
     */
    public void accept(String accepted) {
        contacts.mode = 4;
        contacts.searchText = accepted;
        contacts.firstButton.setImageDrawable(contacts.findNormalIcon);
        FragmentTransaction transaction = contacts.fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        transaction.hide(contacts.keyboardFragment).show(contacts.contactListFragment).commit();
        contacts.workerExecutor.execute(contacts.filterContactsRunnable);
    }

}
