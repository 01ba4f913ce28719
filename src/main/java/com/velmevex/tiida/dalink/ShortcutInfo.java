/*
 * Launcher-style entry holding a label, an icon scaled to the system app icon size, and an
 * optional target activity, from which createIntent builds an Intent. All instances share one
 * static DrawableFitter, sized from the first Context that asks for it.
 */
package com.velmevex.tiida.dalink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class ShortcutInfo {
    protected static DrawableFitter iconFitter;
	Drawable icon;
    CharSequence label;
    Bundle extras;
    String packageName;
    String className;
    
	ShortcutInfo(Context context, CharSequence label, Drawable icon) {
		this.label = label;
		// Entries built this way have no package or class, so createIntent gives them a
		// create-shortcut intent.
		this.icon = getIconFitter(context).fit(icon);
	}

	ShortcutInfo(Context context, PackageManager pm, ResolveInfo resolveInfo) {
        label = resolveInfo.loadLabel(pm);
        // Falls back to the activity's class name when no label loads.
        if (label == null && resolveInfo.activityInfo != null) {
            label = resolveInfo.activityInfo.name;
        }
        
        icon = getIconFitter(context).fit(resolveInfo.loadIcon(pm));
        packageName = resolveInfo.activityInfo.applicationInfo.packageName;
        className = resolveInfo.activityInfo.name;
	}
    
    Intent createIntent() {
        Intent intent = new Intent();
        // An explicit intent needs both names, and extras are copied only onto that kind of
        // intent.
        if (packageName != null && className != null) {
            intent.setClassName(packageName, className);
            if (extras != null) {
                intent.putExtras(extras);
            }
        } else {
            intent.setAction("android.intent.action.CREATE_SHORTCUT");
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        }
        return intent;
    }
    
	protected DrawableFitter getIconFitter(Context context) {
		// The fitter is created lazily and never reset, so later contexts reuse the icon size
		// computed from the first one.
		if (iconFitter == null) {
	        final Resources resources = context.getResources();
	        int size = (int) resources.getDimension(android.R.dimen.app_icon_size);
	        iconFitter = new DrawableFitter(size, size, resources.getDisplayMetrics());			
		}
		
		return iconFitter;
	}
}
