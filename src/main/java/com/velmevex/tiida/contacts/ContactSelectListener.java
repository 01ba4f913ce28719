package com.velmevex.tiida.contacts;

class ContactSelectListener implements StringCallback {

    final ActivityContacts contacts;

    ContactSelectListener(ActivityContacts contacts) {
        this.contacts = contacts;
    }

    /**
     * Enters mode 4 with the accepted text as the search filter, commits an animated transaction
     * over contactsFragment and recordsFragment, then runs hideRunnable on the worker.
     */
    public void accept(String accepted) {
        contacts.mode = 4;
        contacts.searchText = accepted;
        contacts.firstButton.setImageDrawable(contacts.findNormalIcon);
        android.support.v4.app.ad transaction = contacts.fragmentManager.a();
        transaction.a(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        transaction.a(contacts.contactsFragment).b(contacts.recordsFragment).a();
        contacts.workerExecutor.execute(contacts.hideRunnable);
    }

}
