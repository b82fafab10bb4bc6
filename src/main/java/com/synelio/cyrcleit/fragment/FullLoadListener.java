package com.synelio.cyrcleit.fragment;

import android.graphics.Bitmap;

/**
 * Both notifications are guarded because c() sets callback to null.
 */
final class FullLoadListener extends com.d.a.b.a.d {
    private WallpaperFullFragment fragment;

    FullLoadListener(WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        if (fragment.callback != null) {
            fragment.callback.onImageReady();
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(final Bitmap loadedImage) {
        if (fragment.callback != null) {
            fragment.callback.onImageFailed();
        }
        // applyBitmap runs even when the callback is already gone.
        fragment.applyBitmap(loadedImage);
    }
}
