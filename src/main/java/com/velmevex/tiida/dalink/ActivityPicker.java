/*
 * Shows a list of launch targets and returns the one picked as the activity result. onCreate first
 * sets a cancelled result and collects the Intent entries of the extra intent array into
 * intentList. Only then does it call buildTargetList, which adds the named shortcuts from the name
 * and icon-resource extras and then the activities resolved from intentList. A tap turns the
 * chosen entry into an intent through getIntentAt and finishes with RESULT_OK.
 */
package com.velmevex.tiida.dalink;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityPicker extends ListActivity implements AdapterView.OnItemClickListener {

	private PickItemAdapter adapter;
	private List<Intent> intentList = new ArrayList<Intent>();

	protected Intent getIntentAt(int i) {
		ShortcutInfo shortcut = (ShortcutInfo) this.adapter.getItem(i);
		return shortcut.createIntent();
	}

	/**
	 * Names and icons are paired by index and used only when both extras exist and are the same
	 * size; otherwise no shortcut entry is added. If the package lookup fails, the entry is still
	 * added, with a null icon.
	 */
	protected List<ShortcutInfo> buildTargetList() {
		Drawable icon;
		PackageManager pm = getPackageManager();
		List<ShortcutInfo> targets = new ArrayList<ShortcutInfo>();
		Intent intent = getIntent();
		ArrayList<String> shortcutNames = intent
				.getStringArrayListExtra("android.intent.extra.shortcut.NAME");
		ArrayList<?> iconResources = intent
				.getParcelableArrayListExtra("android.intent.extra.shortcut.ICON_RESOURCE");
		if (null != shortcutNames && iconResources != null
				&& shortcutNames.size() == iconResources.size()) {
			for (int j = 0; j < shortcutNames.size(); j++) {
				String name = shortcutNames.get(j);
				icon = null;
				try {
					Intent.ShortcutIconResource iconResource = (Intent.ShortcutIconResource) iconResources
							.get(j);
					Resources res = pm
							.getResourcesForApplication(iconResource.packageName);
					int iconId = res.getIdentifier(iconResource.resourceName,
							null, null);
					icon = res.getDrawable(iconId);
				} catch (PackageManager.NameNotFoundException e) {
				}
				targets.add(new ShortcutInfo(this, name, icon));
			}
		}
		if (intentList != null && intentList.size() > 0) {
			addResolvedActivities(
					intentList.toArray(new Intent[intentList.size()]), targets);
		}
		return targets;
	}

	/**
	 * Results from all the intents are merged and sorted by display name before the package check,
	 * so that order decides which activity of a package is kept. If no intent resolves to any
	 * activity, a single hint entry with no icon is added, even when shortcut entries are already
	 * present.
	 */
	protected void addResolvedActivities(Intent[] intents,
			List<ShortcutInfo> targets) {
		PackageManager pm = getPackageManager();
		List<ResolveInfo> ris = new ArrayList<ResolveInfo>();
		for (int i = 0; i < intents.length; i++) {
			ris.addAll(pm.queryIntentActivities(intents[i], 0));
		}
		Collections.sort(ris,
				new ResolveInfo.DisplayNameComparator(pm));
		int count = ris.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				ResolveInfo ri = ris.get(i);
				String pkg = ri.activityInfo.applicationInfo.packageName;
				String cls = ri.activityInfo.name;
				// Skip packages that already have an entry
				boolean exist = false;
				for (int j = 0; j < targets.size(); j++) {
					if (targets.get(j).packageName.equals(pkg)) {
						exist = true;
						break;
					}
				}
				if (!exist) {
					targets.add(new ShortcutInfo(this, pm, ri));
				}
			}
			return;
		}
		targets.add(new ShortcutInfo(this, getResources().getString(
				R.string.hint_no_navigation), null));
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Cancelled is the default, so leaving without a pick reports RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		Parcelable[] params = getIntent().getParcelableArrayExtra(
				"android.intent.extra.INTENT");
		if (null != params && params.length > 0) {
			for (int i = 0; i < params.length; i++) {
				Parcelable temp = params[i];
				// Entries in the array that are not Intent objects are ignored.
				if (temp instanceof Intent) {
					intentList.add((Intent) temp);
				}
			}
		}
		// intentList must be filled before this call, because buildTargetList reads it.
		List<ShortcutInfo> targetList = buildTargetList();
		this.adapter = new PickItemAdapter(this, targetList);
		setListAdapter(this.adapter);
		getListView().setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long idx) {
		// Position i indexes the adapter built in onCreate.
		setResult(RESULT_OK, getIntentAt(i));
		finish();
	}
}
