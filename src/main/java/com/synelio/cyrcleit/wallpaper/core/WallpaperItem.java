/*
 * A plain holder of three public strings, set by the constructor but still writable.
 * ManifestDownloader fills them from the keys "name", "thumbnail" and "image". Being Serializable
 * with a fixed serialVersionUID lets instances travel as Serializable extras.
 */
package com.synelio.cyrcleit.wallpaper.core;

import java.io.Serializable;

/**
 * One wallpaper of the manifest: its name and the urls of its thumbnail and full image.
 */
public final class WallpaperItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String thumbnailUrl;
    public String imageUrl;

    public WallpaperItem(String name, String thumbnailUrl, String imageUrl) {
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
    }
}
