/*
 * Supplies the changelog text and decides, from a version code kept in the given preferences,
 * whether this is the first launch since install or update.
 */
package com.synelio.cyrcleit.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.synelio.cyrcleit.R;

public final class ChangelogText {

	private static final String VERSION_CODE = "version_code";

	public static CharSequence getText(Context context) {
		return context.getText(R.string.changelog_text);
	}

	/**
	 * Returns 0 on a first launch or after an update (the stored version code differs from the
	 * installed one, which is then stored), 1 otherwise.
	 */
	public static int getLaunchState(Context context, SharedPreferences prefs) {
		int current;
		try {
			current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is always installed.
			throw new IllegalStateException(e);
		}
		// -1 stands for nothing stored, which no installed version code equals, so a first launch
		// returns 0.
		if (prefs.getInt(VERSION_CODE, -1) == current)
			return 1;
		// Storing before returning 0 makes the next call return 1, so the 0 state comes once per
		// version.
		prefs.edit().putInt(VERSION_CODE, current).apply();
		return 0;
	}
}
