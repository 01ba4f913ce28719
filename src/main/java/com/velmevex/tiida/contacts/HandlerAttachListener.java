/*
 * Stores the handler that the activity supplies into the fragment, which from then on can schedule
 * popup dismissal.
 */
package com.velmevex.tiida.contacts;

class HandlerAttachListener implements HandlerReadyListener {
    final ContactListFragment fragment;

    HandlerAttachListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandlerReady(ContactsHandler handler) {
        fragment.handler = handler;
    }
}
