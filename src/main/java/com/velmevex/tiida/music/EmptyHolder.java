/*
 * Declares a final class with no state, whose one member is an empty no-argument constructor.
 */
package com.velmevex.tiida.music;

public final class EmptyHolder 
{

    public EmptyHolder() {
    }
}
