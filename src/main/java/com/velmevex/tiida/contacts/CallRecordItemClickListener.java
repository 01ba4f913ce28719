package com.velmevex.tiida.contacts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CallRecordItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final CallRecordFragment fragment;

    CallRecordItemClickListener(CallRecordFragment callrecordfragment) {
        fragment = callrecordfragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Clicking the selected row does nothing. A new row is marked, all rows rebound, and its
        // shown number stored in callRecordNumber.
        if (position != fragment.adapter.getSelectedPosition()) {
            fragment.adapter.setSelectedPosition(position);
            // Invalidating rebinds every visible row, so the old highlight is cleared too.
            fragment.adapter.notifyDataSetInvalidated();
			ActivityContacts.callRecordNumber = ((TextView)view.findViewById(ViewIds.call_number)).getText().toString();
        }
    }

}
