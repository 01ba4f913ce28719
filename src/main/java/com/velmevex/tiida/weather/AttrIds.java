/*
 * Declares no constants, so no code can read attribute ids from it.
 */
package com.velmevex.tiida.weather;

public final class AttrIds {
}
