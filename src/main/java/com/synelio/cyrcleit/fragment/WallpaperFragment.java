/*
 * Shows wallpaper thumbnails in a WallpaperListFragment and forwards clicks to the host activity.
 * d(Bundle) reads the list from the arguments under WallpaperFrag_data and gives it to both the
 * base class and the wallpapers field. createItemView and onWallpaperClicked index that field by
 * position. createItemView recycles rows through a ThumbHolder tag and starts a thumbnail load
 * whose listeners drive the row's progress bar. Clicks need the host passed to a(Activity) to
 * implement WallpaperHostListener.
 */
package com.synelio.cyrcleit.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.util.state.DisplayUtils;
import com.synelio.cyrcleit.wallpaper.core.WallpaperHostListener;
import com.synelio.cyrcleit.wallpaper.core.WallpaperItem;
import com.synelio.cyrcleit.wallpaper.core.WallpaperListFragment;

import java.util.ArrayList;

/**
 * Fragment displaying a list of wallpapers
 *
 */
public final class WallpaperFragment extends WallpaperListFragment {

  private WallpaperHostListener listener;
  /**
   * Built once in a(Bundle) and reused for every row. It uses one placeholder for both loading and
   * failure, caches in memory and on disk, and decodes as ARGB_8888 with EXIF orientation applied.
   */
  private DisplayImageOptions displayOptions;
  private ArrayList wallpapers;

  @Override
    public final void a(Bundle data) {
    super.a(data);

    // Create image display options
    this.displayOptions = new DisplayImageOptions.Builder()
      .showImageOnLoading(R.drawable.app_ic_wallpaper_item_image)
      .showImageOnFail(R.drawable.app_ic_wallpaper_item_image)
      .cacheInMemory(true)
      .cacheOnDisk(true)
      .considerExifParams(true)
      .bitmapConfig(Bitmap.Config.ARGB_8888)
      .build();
  }

  @Override
    public final void d(Bundle bundle) {
    super.d(bundle);

    // This instance of the fragment is retained after orientation changes
    a(true);

    // Wallpaper list passed in the fragment arguments
    wallpapers = (ArrayList) super.g().getSerializable("WallpaperFrag_data");

    // A missing or empty list skips setWallpapers, leaving the base class with nothing to show.
    if (wallpapers != null && !wallpapers.isEmpty()) {
      // Show the wallpaper list
      super.setWallpapers(wallpapers);
    }
  }

  @Override
    public final void d() {
    super.d();
    // Reports the screen value WallpaperFrag under the "&cd" key.
    ThemeApp.getTracker().a(com.b.a.a.a.M.b().a("&cd", "WallpaperFrag").a());
  }

  @Override
    public final void a(Activity activity) {
    super.a(activity);

    // Keep the container activity if it implements the callback interface
    if (activity instanceof WallpaperHostListener) {
      this.listener = (WallpaperHostListener) activity;
    }
  }

  @Override
    public final boolean onItemLongClick(final AdapterView parent, final View view,
                                         final int position, final long id) {
    // Returning false leaves every long click unconsumed.
    return false;
  }

  @Override
    public final View createItemView(int position, View convertView, ViewGroup parent,
                                     LayoutInflater inflater) {
    // Check if there is a view we can recycle
    ThumbHolder thumbHolder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
      thumbHolder = new ThumbHolder();
      if (convertView != null) {
        thumbHolder.thumb = (ImageView) convertView.findViewById(R.id.wp_thumb);
        thumbHolder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
        convertView.setTag(thumbHolder);
      }
    } else {
      // Recycled rows come from this method, so their tag is the ThumbHolder set above.
      thumbHolder = (ThumbHolder) convertView.getTag();
    }
    // Load the thumbnail
    final WallpaperItem wallpaper = (WallpaperItem) this.wallpapers.get(position);
    // New listeners are made on each bind, which ties this load's progress to this row's holder.
    ThemeApp.getImageLoader().displayImage(wallpaper.thumbnailUrl, thumbHolder.thumb, this.displayOptions,
                                                 new ThumbLoadListener(this, thumbHolder),
                                                 new ThumbProgressListener(this, thumbHolder));
    return convertView;
  }

  @Override
    public final void onWallpaperClicked(final int position) {
    // The full-view flag is set before the host is told, so it is already true when the host
    // handles the click.
    DisplayUtils.setWallpaperFullView(true);
    this.listener.onWallpaperClicked((WallpaperItem) this.wallpapers.get(position));
  }
}
