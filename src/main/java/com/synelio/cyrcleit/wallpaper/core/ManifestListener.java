/*
 * Forwards each call to the WallpaperHostListener given at construction. onManifestLoaded is
 * package-private, so only classes in this package, such as ManifestDownloader, can call it.
 */
package com.synelio.cyrcleit.wallpaper.core;

import java.util.ArrayList;

/**
 * Receives the downloaded manifests on the main thread and hands them to the host activity.
 */
public final class ManifestListener {

    private final WallpaperHostListener host;

    public ManifestListener(WallpaperHostListener host) {
        this.host = host;
    }

    void onManifestLoaded(ArrayList manifests) {
        host.onManifestLoaded(manifests);
    }
}
