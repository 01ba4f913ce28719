/*
 * Seven int constants: activity_contacts stands alone at 2130903040, and the fragment_ values lie
 * between 2130903049 and 2130903055, rising in name order.
 */
package com.velmevex.tiida.contacts;

public final class LayoutIds {
    public static final int activity_contacts = 2130903040;

    public static final int fragment_call_record = 2130903049;
    public static final int fragment_call_record_list_item = 2130903050;
    public static final int fragment_contact = 2130903051;
    public static final int fragment_contact_list_item = 2130903052;
    public static final int fragment_dialer = 2130903053;
    public static final int fragment_search = 2130903055;
}
