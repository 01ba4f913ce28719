/*
 * Callback that receives the action code of a pressed media button.
 */
package com.velmevex.tiida.music.ui.views;

public interface MediaListener {
    void onMediaAction(int action);
}
