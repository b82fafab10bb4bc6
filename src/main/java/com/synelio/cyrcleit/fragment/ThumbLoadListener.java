/*
 * Drives the progress bar of one wallpaper thumbnail row while the image loader fetches that
 * thumbnail.
 */
package com.synelio.cyrcleit.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * onLoadingStarted resets the progress bar to 0 and shows it. onLoadingFailed and onLoadingComplete
 * both hide it.
 */
final class ThumbLoadListener extends SimpleImageLoadingListener {
    /**
     * Shared with the ThumbProgressListener built for the same row, so start, progress and end
     * updates all act on one bar.
     */
    private ThumbHolder holder;

    ThumbLoadListener(WallpaperFragment fragment, ThumbHolder holderIn) {
        this.holder = holderIn;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // Resetting first keeps a recycled row from showing the previous item's percentage.
        this.holder.progress.setProgress(0);
        this.holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.holder.progress.setVisibility(View.GONE);
    }
}
