package com.synelio.cyrcleit.fragment;

import android.graphics.Bitmap;
import android.view.View;

/**
 * a() resets the progress bar to 0 and shows it. b() and a(Bitmap) both hide it.
 */
final class ThumbLoadListener extends com.d.a.b.a.d {
    private ThumbHolder holder;

    ThumbLoadListener(WallpaperFragment fragment, ThumbHolder holderIn) {
        this.holder = holderIn;
    }

    @Override
    public final void a() {
        this.holder.progress.setProgress(0);
        this.holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        this.holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void a(Bitmap loadedImage) {
        this.holder.progress.setVisibility(View.GONE);
    }
}
