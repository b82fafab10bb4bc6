/*
 * Keeps the wallpaper screens' state in private static booleans behind setters and getters, so
 * every caller in the process shares one copy. The values go back to their starting ones only when
 * the process starts again. All of them start false except wallpaperFragmentShown.
 */
package com.synelio.cyrcleit.util.state;

/**
 * Wallpaper screen state shared by MainActivity and the wallpaper fragments.
 */
public final class DisplayUtils {

	private static boolean wallpapersLoaded;
	private static boolean wallpaperIntent;
	/**
	 * Starts true: onManifestLoaded opens the grid (and dismisses the progress dialog) only after
	 * a path that showed that dialog has set it to false.
	 */
	private static boolean wallpaperFragmentShown = true;
	private static boolean wallpaperFullView;

	public static void setWallpapersLoaded(boolean loaded) {
		wallpapersLoaded = loaded;
	}

	public static boolean areWallpapersLoaded() {
		return wallpapersLoaded;
	}

	public static void setWallpaperIntent(boolean intent) {
		wallpaperIntent = intent;
	}

	public static void setWallpaperFragmentShown(boolean shown) {
		wallpaperFragmentShown = shown;
	}

	public static boolean isWallpaperFragmentShown() {
		return wallpaperFragmentShown;
	}

	public static void setWallpaperFullView(boolean fullView) {
		wallpaperFullView = fullView;
	}

	public static boolean isWallpaperFullView() {
		return wallpaperFullView;
	}
}
