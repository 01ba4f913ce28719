/*
 * Maps a letter picked on the side bar to a section of the adapter. It then scrolls the list to
 * that section's first row and shows the matched title in the popup.
 */
package com.velmevex.tiida.contacts;

class LetterSelectListener implements LetterChangedListener {
    final ContactListFragment fragment;

    LetterSelectListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String index) {
        // The adapter is null after the fragment's onDestroy.
        if (null == fragment.adapter) {
            return;
        }
        String[] indexes = (String[]) fragment.adapter.getSections();
        int section = 0;
        String letter = "";
        // For "others", picks the first title that sorts after "z" ignoring case, when the last
        // title does. Otherwise it uses section 0 and its title.
        if (index.equals("others")) {
            if (indexes[indexes.length - 1].compareToIgnoreCase("z") > 0) {
                for (int i = 0; i < indexes.length; i++) {
                    if (null != indexes[i] && indexes[i].compareToIgnoreCase("z") > 0) {
                        section = i;
                        letter = indexes[i];
                        break;
                    }
                    section = i;
                }
            } else {
                letter = indexes[0];
            }
        } else {
            // Picks the first title that sorts at or after the letter, or the last title if there
            // is none. Example: with titles [#, A, C], the letter "B" selects C at section 2.
            for (int i = 0; i < indexes.length; i++) {
                letter = indexes[i];
                section = i;
                if (null != letter && letter.compareToIgnoreCase(index) >= 0) {
                    break;
                }
            }
        }
        int position = fragment.adapter.getPositionForSection(section);
        fragment.listView.setSelection(position);
        fragment.showPopup(letter);
    }
}
