/*
 * Binder that carries a reference to the BluetoothChatService through its package-visible field.
 */
package com.velmevex.tiida.dalink;

import android.os.Binder;

public class ServiceBinder extends Binder {

	final BluetoothChatService service;
	
	public ServiceBinder(BluetoothChatService service) {
		this.service = service;
	}
	
}
