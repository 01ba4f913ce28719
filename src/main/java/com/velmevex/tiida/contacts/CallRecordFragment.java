/*
 * Shows the call log in a ListView backed by CallRecordAdapter and offers four queries for callers
 * to run. onViewCreated builds the list and starts the adapter with no cursor and auto-requery
 * off, so rows appear only once a caller hands it a cursor through changeCursor. context is also
 * set there, so the queries need the view to exist first.
 */
package com.velmevex.tiida.contacts;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

public class CallRecordFragment extends Fragment {

    private Context context;
    private ListView listView;
    /**
     * CursorAdapter needs the _id column; the other columns are the ones CallRecordAdapter
     * resolves by name.
     */
    private String projection[] = {
        "_id", "type", "name", "number", "date"
    };
    /**
     * Newest calls come first.
     */
    private final String sortOrder = " date desc";
    CallRecordAdapter adapter;

    public CallRecordFragment() {
    }

    private void initView(View contentView) {
        context = getActivity();
        listView = (ListView) contentView.findViewById(ViewIds.callrecords_list);
        adapter = new CallRecordAdapter(context, null, false);
        listView.setAdapter(adapter);
        final TextView noRecordText = (TextView) contentView.findViewById(ViewIds.norecord_text);
        // The norecord_text view shows while the adapter has no rows.
        listView.setEmptyView(noRecordText);
        listView.setOnItemClickListener(new CallRecordItemClickListener(this));
    }

    public CallRecordAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public Cursor queryAllCalls() {
        return context.getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI, projection, null, null, sortOrder);
    }

    public Cursor queryIncomingCalls() {
        return context.getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI, projection, "type=1", null, sortOrder);
    }

    public Cursor queryOutgoingCalls() {
        return context.getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI, projection, "type=2", null, sortOrder);
    }

    public Cursor queryMissedCalls() {
        // Missed here means any type other than 1 or 2, which matches the adapter's icon choice.
        return context.getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI, projection, "type<>1 and type<>2", null, sortOrder);
    }

    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_call_record, container, false);
        return view;
    }

    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        initView(contentView);
    }

    public void onDestroy() {
        if (adapter != null) {
            // changeCursor(null) closes the adapter's current cursor before the adapter is
            // dropped.
            adapter.changeCursor(null);
            adapter = null;
        }
        super.onDestroy();
    }

}
