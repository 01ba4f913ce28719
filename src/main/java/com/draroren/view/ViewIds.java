/*
 * Declares a final class with no fields or methods.
 */
package com.draroren.view;

public final class ViewIds {
}
