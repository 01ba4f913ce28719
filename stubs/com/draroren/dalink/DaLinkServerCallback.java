package com.draroren.dalink;

/**
 * Stand-in for the phone-link SDK: one callback that both managers accept.
 */
public interface DaLinkServerCallback extends LinkListener, StateListener {
}
