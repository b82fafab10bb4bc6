/*
 * Builds the icon request's app list from the package manager through ThemeApp's stored context,
 * so ThemeApp.onCreate must have run first.
 */
package com.synelio.cyrcleit.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.synelio.cyrcleit.ThemeApp;

import java.util.ArrayList;
import java.util.Comparator;

public final class AppInfoStore {

	/**
	 * The launchable apps (one entry per launcher activity), sorted by title, none selected.
	 */
	public static ArrayList<AppInfo> getAppList() {
		PackageManager pm = ThemeApp.getContext().getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ArrayList<AppInfo> apps = new ArrayList<>();
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			apps.add(new AppInfo(info.loadLabel(pm).toString(), info.activityInfo.packageName,
					info.activityInfo.name, pm.getApplicationIcon(info.activityInfo.applicationInfo), false));
		}
		// Case-insensitive order puts "apple" before "Banana", where plain string order would not.
		apps.sort(Comparator.comparing(AppInfo::getTitle, String.CASE_INSENSITIVE_ORDER));
		return apps;
	}
}
