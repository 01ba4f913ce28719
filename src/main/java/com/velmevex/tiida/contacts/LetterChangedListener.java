/*
 * Receives the string AlphabetSideBar reports whenever the touched entry changes.
 */
package com.velmevex.tiida.contacts;

public interface LetterChangedListener {

    public void onLetterChanged(String letter);
}
