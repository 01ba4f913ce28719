package com.velmevex.tiida.contacts;

/**
 * Hands the activity's handler to the fragment. Until this runs, showPopup cannot schedule its
 * dismiss.
 */
class OverlayAttachListener implements HandlerReadyListener {
    final ContactListFragment fragment;

    OverlayAttachListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandlerReady(ContactsHandler overlay) {
        fragment.overlay = overlay;
    }
}
