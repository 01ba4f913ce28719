/*
 * Declares no fields or methods; being final, it cannot be subclassed.
 */
package com.velmevex.tiida.contacts;

public final class EmptyHolder {
}
