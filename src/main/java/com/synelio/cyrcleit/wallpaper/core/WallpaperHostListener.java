package com.synelio.cyrcleit.wallpaper.core;

import java.util.ArrayList;

/**
 * Implemented by the activity that hosts the wallpaper screens.
 */
public interface WallpaperHostListener {

    /** The downloaded manifests, a list of WallpaperManifest. */
    void onManifestLoaded(ArrayList manifests);

    /** Opens the full view of a wallpaper from the grid. */
    void onWallpaperClicked(WallpaperItem wallpaper);

    /** Goes back to the wallpaper grid. */
    void showWallpapers();
}
