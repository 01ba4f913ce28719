/*
 * Chooses a call log query by mode and stores the cursor in loadedCursor. It then clears the
 * adapter's selection and stored number and posts message 3 so the handler swaps the cursor in.
 */
package com.velmevex.tiida.contacts;

class LoadFilteredRecordsTask implements Runnable {

    final ActivityContacts contacts;

    LoadFilteredRecordsTask(ActivityContacts contacts) {
        this.contacts = contacts;
    }

    public void run() {
        switch (contacts.mode) {
            // Though listed first, default only takes modes other than 5, 6 and 7; mode 4, for
            // example, loads missed calls.
            default:
                contacts.loadedCursor = contacts.callRecordFragment.queryMissedCalls();
                break;

            case 5:
                contacts.loadedCursor = contacts.callRecordFragment.queryAllCalls();
                break;

            case 6:
                contacts.loadedCursor = contacts.callRecordFragment.queryIncomingCalls();
                break;

            case 7:
                contacts.loadedCursor = contacts.callRecordFragment.queryOutgoingCalls();
                break;
        }

        contacts.callRecordFragment.getAdapter().clearSelection();
        if (contacts.handler != null)
            contacts.handler.sendEmptyMessage(3);
    }

}
