package com.synelio.cyrcleit.fragment;

import android.graphics.Bitmap;

/**
 * The notifications are guarded because c() sets callback to null. A failed load closes the
 * progress shown at its start, as a finished one does.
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
        if (fragment.callback != null) {
            fragment.callback.onImageFailed();
        }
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
