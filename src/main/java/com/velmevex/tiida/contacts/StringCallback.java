/*
 * A single-method interface taking one String, so a lambda or method reference can implement it.
 */
package com.velmevex.tiida.contacts;

public interface StringCallback {
    void accept(String value);
}
