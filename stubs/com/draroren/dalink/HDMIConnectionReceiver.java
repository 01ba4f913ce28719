package com.draroren.dalink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the phone-link SDK's HDMI receiver: the head unit's HDMI_PLUGGED broadcast
 * ("state" extra) sets whether HDMI is plugged in the shared {@link LinkCore}.
 */
public class HDMIConnectionReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("android.intent.action.HDMI_PLUGGED".equals(intent.getAction())) {
			LinkCore.get(context).setHdmi(intent.getBooleanExtra("state", false));
		}
	}
}
