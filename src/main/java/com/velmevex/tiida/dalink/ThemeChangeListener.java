/*
 * Callback run after a new theme has been saved, so that the receiver can restyle itself.
 */
package com.velmevex.tiida.dalink;

public interface ThemeChangeListener {

    void onThemeChanged();
}
