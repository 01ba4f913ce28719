/*
 * Hides the popup if it still exists and is showing. showPopup posts it with an 800 ms delay and
 * removes it on each new letter, and onDestroy may already have set the popup to null.
 */
package com.velmevex.tiida.contacts;

class PopupDismissTask implements Runnable {
    final ContactListFragment fragment;

    PopupDismissTask(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (null != fragment.popupWindow && fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
    }
}
