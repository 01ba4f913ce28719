package com.draroren.dalink;

/**
 * Stand-in for the phone-link SDK: the link events that DeviceManager delivers to the link
 * service, on the main thread (the same events as {@link LinkListener}).
 */
public interface StateListener extends LinkListener {
}
