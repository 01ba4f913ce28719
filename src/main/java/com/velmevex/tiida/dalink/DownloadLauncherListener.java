/*
 * When the download button is pressed, asks the system, through the settings fragment, to view a
 * fixed web address, and then dismisses the dialog.
 */
package com.velmevex.tiida.dalink;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DownloadLauncherListener implements DialogInterface.OnClickListener {

	final SettingsFragment settingsFragment;
	
	DownloadLauncherListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.apk.anzhi.com/apk/201210/21/com.sonyericsson.home_13338900_0.apk"));

		settingsFragment.startActivity(intent);
		dialog.dismiss();
	}
}
