/*
 * Keeps an AppWatchTask's safe packages in step with the chosen navigation app.
 */
package com.velmevex.tiida.dalink;

import android.content.SharedPreferences;

class NavigationPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final AppWatchTask watcher;
	
	NavigationPrefListener(AppWatchTask watcher) {
		this.watcher = watcher;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if ("key_navigation".equals(key)) {
			// The old entry is removed first so that a replaced choice stops counting as safe; a
			// missing key falls back to the default.
			watcher.safePackages.remove(watcher.navigationPackage);
			watcher.navigationPackage = watcher.service.settings.getString("key_navigation", CarActivity.sDefaultNavigation);
			watcher.safePackages.add(watcher.navigationPackage);
		}
	}

}
