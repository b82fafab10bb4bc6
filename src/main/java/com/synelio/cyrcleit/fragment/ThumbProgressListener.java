/*
 * Turns the image loader's byte progress into a percentage on the row's progress bar.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ThumbProgressListener implements ImageLoadingProgressListener {
    private ThumbHolder holder;

    ThumbProgressListener(WallpaperFragment fragment, ThumbHolder holderIn) {
        this.holder = holderIn;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // For 512 of 2048 bytes, 100 * 512 / 2048 rounds to 25; when both current and total are 0
        // the result is NaN, which rounds to 0.
        int percentage = Math.round(100.0F * current / total);
        this.holder.progress.setProgress(percentage);
    }
}
