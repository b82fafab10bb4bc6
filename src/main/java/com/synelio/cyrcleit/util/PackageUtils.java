/*
 * Checks whether a package is installed by asking the package manager for its info and treating
 * NameNotFoundException as not installed.
 */
package com.synelio.cyrcleit.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Installed-package checks, and state the launcher screens share.
 */
public final class PackageUtils {

	public static boolean iconPickerMode;
	/**
	 * The context isInstalledInContext checks with; set right before each call.
	 */
	public static Context context;
	/**
	 * "Installed" once any launcher check has found its package.
	 */
	public static String status;

	public static boolean isInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Same check as isInstalled, using the shared static context, which must be set before the
	 * call.
	 */
	public static boolean isInstalledInContext(String packageName) {
		return isInstalled(packageName, context);
	}
}
