/*
 * Wraps the WallpaperItems parsed from one entry of the manifest array. The raw list is stored as
 * given, so readers cast its elements to WallpaperItem.
 */
package com.synelio.cyrcleit.wallpaper.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One manifest of the cloud server; wallpaperList holds its WallpaperItems.
 */
public final class WallpaperManifest implements Serializable {

    private static final long serialVersionUID = 1L;

    public ArrayList wallpaperList;

    public WallpaperManifest(ArrayList wallpaperList) {
        this.wallpaperList = wallpaperList;
    }
}
