package com.synelio.cyrcleit.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The notifications are guarded because c() sets callback to null. A failed load closes the
 * progress shown at its start, as a finished one does.
 */
final class FullLoadListener extends SimpleImageLoadingListener {
    private WallpaperFullFragment fragment;

    FullLoadListener(WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        if (fragment.callback != null) {
            fragment.callback.onImageReady();
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (fragment.callback != null) {
            fragment.callback.onImageFailed();
        }
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
        if (fragment.callback != null) {
            fragment.callback.onImageFailed();
        }
        // applyBitmap runs even when the callback is already gone.
        fragment.applyBitmap(loadedImage);
    }
}
