/*
 * Holder for one launchable activity: label, package, activity class name and icon are fixed,
 * while the selection flag changes as the user picks apps.
 */
package com.synelio.cyrcleit.util;

import android.graphics.drawable.Drawable;

/**
 * One installed app for the icon request list; selected marks it for the request.
 */
public final class AppInfo {

	private String title;
	private String packageName;
	/**
	 * The activity's class, so two entries can share a package name.
	 */
	private String className;
	private Drawable icon;
	private boolean selected;

	public AppInfo(String title, String packageName, String className, Drawable icon, boolean selected) {
		this.title = title;
		this.packageName = packageName;
		this.className = className;
		this.icon = icon;
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getClassName() {
		return className;
	}

	public Drawable getIcon() {
		return icon;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
