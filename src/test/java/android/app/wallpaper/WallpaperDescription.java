// Stand-in for the Android 16 (SDK 36) class that Robolectric 4.18.1's ShadowWallpaperManager names in
// its method signatures. android-all 15 (SDK 35) lacks it, and without it WallpaperManager cannot be
// initialised under Robolectric (NoClassDefFoundError). Only its name is needed.
package android.app.wallpaper;

/**
 * The package must stay android.app.wallpaper, because the class is looked up by that full name.
 */
public final class WallpaperDescription {
}
