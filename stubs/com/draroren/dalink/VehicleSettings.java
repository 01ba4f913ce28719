/*
 * Options persist under separate keys; only force_landscape and power_saving are read back, false
 * until set.
 */
package com.draroren.dalink;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the phone-link SDK's head-unit options: keeps what it is given in preferences.
 */
public class VehicleSettings {
	private final SharedPreferences prefs;

	public VehicleSettings(Context context) {
		prefs = context.getSharedPreferences("vehicle_settings", Context.MODE_PRIVATE);
	}

	public void setEnabled(boolean enabled) {
		prefs.edit().putBoolean("enabled", enabled).apply();
	}

	public void setFuzzX(float fuzz) {
		prefs.edit().putFloat("fuzz_x", fuzz).apply();
	}

	public void setFuzzY(float fuzz) {
		prefs.edit().putFloat("fuzz_y", fuzz).apply();
	}

	public boolean isForceLandscape() {
		return prefs.getBoolean("force_landscape", false);
	}

	public void setForceLandscape(boolean force) {
		prefs.edit().putBoolean("force_landscape", force).apply();
	}

	public boolean isPowerSaving() {
		return prefs.getBoolean("power_saving", false);
	}

	public void setPowerSaving(boolean saving) {
		prefs.edit().putBoolean("power_saving", saving).apply();
	}
}
