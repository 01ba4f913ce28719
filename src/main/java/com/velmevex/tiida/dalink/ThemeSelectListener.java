/*
 * Records the tapped item's index as the pending theme choice. Nothing is saved until OK is
 * pressed.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;

class ThemeSelectListener implements DialogInterface.OnClickListener {

    final ThemeChoiceDialog dialogFragment;

    ThemeSelectListener(ThemeChoiceDialog themeChoiceDialog) {
        this.dialogFragment = themeChoiceDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialogFragment.settingsFragment.selectedThemeIndex = which;
    }

}
