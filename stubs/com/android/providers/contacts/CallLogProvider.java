// Stand-in for Android's call-log provider (authority call_log).
package com.android.providers.contacts;

/**
 * The calls of stubs/data/calls.csv (type 1 incoming, 2 outgoing, 3 missed; date in
 * milliseconds), served at calls. An insert notifies the observers of the calls URI, as a new call does on a phone.
 */
public class CallLogProvider extends CsvProvider {

    @Override
    String table() {
        return "calls";
    }

    @Override
    String columns() {
        return "name TEXT, number TEXT, type INTEGER, date INTEGER";
    }
}
