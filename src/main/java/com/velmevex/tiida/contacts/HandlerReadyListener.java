/*
 * Callback that is handed a ContactsHandler through onHandlerReady.
 */
package com.velmevex.tiida.contacts;

public interface HandlerReadyListener {

    public abstract void onHandlerReady(ContactsHandler handler);
}
