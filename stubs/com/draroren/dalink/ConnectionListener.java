package com.draroren.dalink;

/**
 * Stand-in for the phone-link SDK: what DeviceManager.registerConnectionListener takes.
 */
public interface ConnectionListener {
}
