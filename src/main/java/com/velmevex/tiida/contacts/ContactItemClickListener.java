/*
 * Handles taps on contact list rows. A tap on a row other than the selected one moves the
 * adapter's selection and forces the list to redraw. It also stores that row's phone number in a
 * static field of ActivityContacts.
 */
package com.velmevex.tiida.contacts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactListFragment fragment;

    ContactItemClickListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A second tap on the row that is already selected does nothing, so the stored number
        // stays as it is.
        if (position != fragment.adapter.getSelectedPosition()) {
            fragment.adapter.setSelectedPosition(position);
            fragment.adapter.notifyDataSetInvalidated();
            ActivityContacts.contactNumber = ((TextView) view.findViewById(ViewIds.item_phone_number)).getText().toString();
        }
    }
}
