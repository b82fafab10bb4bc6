/*
 * A plain ImageView subclass with only the two-argument constructor, so it can be inflated from a
 * layout but not built in code from a context alone.
 */
package com.synelio.cyrcleit.wallpaper.core.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that shows a full wallpaper (id wp_image in fragment_wallpaper_full).
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
