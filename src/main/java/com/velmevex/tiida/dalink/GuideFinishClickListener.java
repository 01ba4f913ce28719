/*
 * Finishes the guide: it marks the guide as seen in preferences, opens CarActivity if the warning
 * was already accepted or WarnActivity otherwise, and then closes the guide.
 */
package com.velmevex.tiida.dalink;

import android.content.Intent;
import android.view.View;

import com.draroren.codec.PrefsHelper;

class GuideFinishClickListener implements View.OnClickListener{

	final GuideActivity activity;
	
	GuideFinishClickListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        // Adjust preferences
        PrefsHelper.putBoolean(activity.settings, "key_is_guided", true);
        
        Intent intent;
        // key_accpet_warn defaults to false, so when the key has never been stored the user goes
        // to WarnActivity.
        if (activity.settings.getBoolean("key_accpet_warn", false)) {
            intent = new Intent(activity, CarActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(activity, WarnActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
		activity.startActivity(intent);
		// Finishing after startActivity removes the guide from the back stack.
		activity.finish();		
	}

}
