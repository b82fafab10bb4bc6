package com.synelio.cyrcleit.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * View holder used in WallpaperFragment
 *
 */
final class ThumbHolder {
   /**
    * Both fields are set once, when the row is inflated, and reused whenever the row is recycled.
    */
   ImageView thumb;
   ProgressBar progress;
}
