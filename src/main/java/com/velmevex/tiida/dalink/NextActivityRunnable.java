/*
 * Chooses the first real screen after the splash, using flags from the splash activity's SETTINGS
 * preferences. The guide comes first until key_is_guided is set, then the warning screen until
 * key_accpet_warn is set, then the car screen.
 */
package com.velmevex.tiida.dalink;

import android.content.Intent;

class NextActivityRunnable implements Runnable {
    final SplashActivity activity;

    NextActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        if (activity.preferences.getBoolean("key_is_guided", false)) {
            if (activity.preferences.getBoolean("key_accpet_warn", false)) {
                intent = new Intent(activity, CarActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(activity, WarnActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            intent = new Intent(activity, GuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        // The activity is started through the application context, which is why NEW_TASK is added
        // to each intent. The splash is finished afterwards.
        activity.getApplicationContext().startActivity(intent);
        activity.finish();
    }
}
