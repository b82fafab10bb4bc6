package com.synelio.cyrcleit.fragment;

final class ThumbProgressListener implements com.d.a.b.a.e {
    private ThumbHolder holder;

    ThumbProgressListener(WallpaperFragment fragment, ThumbHolder holderIn) {
        this.holder = holderIn;
    }

    @Override
    public final void a(int current, int total) {
        int percentage = Math.round(100.0F * current / total);
        this.holder.progress.setProgress(percentage);
    }
}
