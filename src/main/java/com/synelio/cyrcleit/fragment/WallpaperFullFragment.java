/*
 * Shows one wallpaper at full size in a PhotoView and prepares a copy scaled for the screen; Save
 * and Apply start ExportImageTask and SaveImagesTask. The host passed to a(Activity) is stored as
 * activity, listener and ImageSaveListener callback. a(Bundle) then uses that activity for the
 * title and builds the wallpaper folder path, and d(Bundle) reads the WallpaperItem argument,
 * retitles the action bar and starts the load. On completion FullLoadListener calls applyBitmap,
 * which fills the package-visible scaled fields. Exit and r() restore the earlier title.
 */
package com.synelio.cyrcleit.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.util.ThemeUtils;
import com.synelio.cyrcleit.util.state.DisplayUtils;
import com.synelio.cyrcleit.wallpaper.core.WallpaperHostListener;
import com.synelio.cyrcleit.wallpaper.core.WallpaperItem;
import com.synelio.cyrcleit.wallpaper.core.photoview.PhotoView;

import java.io.File;

/**
 * Fragment displaying a single full wallpaper
 *
 */
public class WallpaperFullFragment extends android.support.v4.a.q {

    /**
     * Read from the arguments in d(Bundle) and written back under the same key in e(Bundle).
     */
    WallpaperItem wallpaper;
    /**
     * Set by applyBitmap. It is a scaled copy for the listed small, normal, large and xlarge-hdpi
     * cases, and the loaded bitmap itself otherwise.
     */
    Bitmap scaledBitmap;
    /**
     * Target width chosen together with scaledBitmap; where the bitmap is kept as loaded, it still
     * holds the max width from resources.
     */
    int scaledWidth;
    int scaledHeight;
    /**
     * Host activity from a(Activity); a(Bundle), d(Bundle), the menu handler, applyBitmap and r()
     * all dereference it.
     */
    Activity activity;
    /**
     * The host cast to ImageSaveListener; null after c() runs.
     */
    ImageSaveListener callback;
    /**
     * External storage root joined with three folder names from string resources, separated by
     * "/".
     */
    File wallpaperDir;
    /**
     * Null when the host is not a WallpaperHostListener; the Exit action calls it.
     */
    private WallpaperHostListener listener;
    private PhotoView photoView;
    private DisplayImageOptions displayOptions;
    /**
     * Null until applyBitmap runs, so e(Bundle) may store null.
     */
    private Bitmap originalBitmap;
    /**
     * The action bar title from before this fragment retitled the bar, restored by Exit and r().
     */
    private CharSequence actionBarTitle;

    @Override
    public final void d() {
        super.d();
        // Reports the screen value WallpaperFullFrag under the "&cd" key.
        ThemeApp.getTracker().a(com.b.a.a.a.M.b().a("&cd", "WallpaperFullFrag").a());
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        super.b(true);
        super.a(true);

        // For example, folder strings A, B and C give the path <external storage>/A/B/C.
        wallpaperDir = new File(Environment.getExternalStorageDirectory(), super.j()
                .getString(R.string.main_external_storage_folder) + "/" + super.j()
                .getString(R.string.theme_external_storage_folder) + "/" + super.j()
                .getString(R.string.wallpaper_external_storage_folder));

        // activity must already be set by a(Activity) when this runs, or this line throws
        // NullPointerException.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBarTitle = actionBar.getTitle();
        }

        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.app_ic_wallpaper_item_image)
                .showImageOnFail(R.drawable.app_ic_wallpaper_item_image).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    @Override
    public final void c() {
        super.c();
        this.callback = null;
    }

    @Override
    public final void a(Activity activity) {
        super.a(activity);
        // Keep the container activity if it implements the callback interface
        if (activity instanceof WallpaperHostListener) {
            this.listener = (WallpaperHostListener) activity;
        }
        this.activity = activity;
        // Unlike the listener assignment above, this cast is unchecked, so a host that is not an
        // ImageSaveListener throws ClassCastException here.
        this.callback = (ImageSaveListener) activity;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_full, container, false);
    }

    @Override
    public final void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        // Looked up in the activity's view hierarchy, so wp_image must be reachable from the
        // activity when d(Bundle) runs.
        photoView = (PhotoView) activity.findViewById(R.id.wp_image);

        Bundle arguments = g();
        // Without arguments, wallpaper keeps whatever value the field already held.
        if (arguments != null) {
            wallpaper = (WallpaperItem) arguments.getSerializable("wallpaper_fragment_data");
        }

        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            // Set title of the ActionBar to the name of the wallpaper
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            // Captured again just before the new title is set, so a restore brings back the title
            // shown immediately before.
            actionBarTitle = actionBar.getTitle();
            actionBar.setTitle(wallpaper.name);
        }

        assert wallpaper != null;
        // Completion reaches applyBitmap through FullLoadListener; byte progress goes to
        // CropProgressForwarder.
        ThemeApp.getImageLoader().displayImage(wallpaper.imageUrl, photoView, displayOptions,
                                                     new FullLoadListener(this),
                                                     new CropProgressForwarder(this));
    }

    @Override
    public final void e(Bundle outState) {
        outState.putSerializable("wallpaper_fragment_data", wallpaper);
        // The unscaled bitmap is stored as a Parcelable under "bitmap".
        outState.putParcelable("bitmap", originalBitmap);
        super.e(outState);
    }

    @Override
    public final void a(Menu menu) {
        // Remove all previous menu items
        menu.clear();
        // Clearing first leaves only the wallpaper actions that ThemeUtils adds.
        ThemeUtils.addWallpaperActions(i(), menu);
    }

    @Override
    public final boolean a(MenuItem item) {
        boolean result = true;
        CharSequence titleItem = item.getTitle();
        // Items are matched by title text, so they must read exactly Save, Apply or Exit. Any
        // other item goes to super.a(item), and its result is returned.
        if (titleItem.equals("Save")) {
            new ExportImageTask(this).execute();
        } else if (titleItem.equals("Apply")) {
            new SaveImagesTask(this).execute();
        } else if (titleItem.equals("Exit")) {
            // Exit asks the host to show the wallpapers, clears the full-view flag, restores the
            // saved title and invalidates the options menu so it is rebuilt.
            listener.showWallpapers();
            DisplayUtils.setWallpaperFullView(false);
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(actionBarTitle);
            }
            activity.invalidateOptionsMenu();
        } else {
            result = super.a(item);
        }
        return result;
    }

    /**
     * Stores the loaded bitmap and scales it for the screen size and density.
     */
    public final void applyBitmap(final Bitmap bitmap) {
        // Six integer resources define three target sizes, wall_max, wall_medium and wall_small,
        // each with a width and a height.
        int maximumWallpaperWidth = activity.getResources().getInteger(R
          .integer.wall_max_width);
        int maximumWallpaperHeight = activity.getResources().getInteger(R.integer
          .wall_max_height);
        int xxMaximumWallpaperWidth = activity.getResources().getInteger(R
                                                                                            .integer.wall_medium_width);
        int xxMaximumWallpaperHeight = activity.getResources().getInteger(R
                                                                                              .integer.wall_medium_height);
        int xMaximumWallpaperWidth = activity.getResources().getInteger(R.integer
          .wall_small_width);
        int xMaximumWallpaperHeight = activity.getResources().getInteger(R.integer
          .wall_small_height);
        // Kept before any scaling, so e(Bundle) saves the bitmap as loaded.
        originalBitmap = bitmap;

        // The target is chosen from the strings screenSizeName and densityName return for the activity, compared
        // ignoring case. Small or normal with hdpi or mdpi gets the small size. Normal xhdpi,
        // large hdpi, xhdpi and xxhdpi, and xlarge hdpi get the medium size. Normal xxhdpi gets
        // the max size.
        if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("small") && (ThemeUtils
          .densityName(activity).equalsIgnoreCase("hdpi") || ThemeUtils.densityName(activity)
          .equalsIgnoreCase("mdpi"))) {
            // Each test calls screenSizeName and densityName again, and the first match wins.
            this.scaledBitmap = scaleBitmap(originalBitmap, xMaximumWallpaperWidth,
                                            xMaximumWallpaperHeight);
            scaledHeight = xMaximumWallpaperHeight;
            scaledWidth = xMaximumWallpaperWidth;
        } else {
            if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && (ThemeUtils
                                                                                             .densityName(activity).equalsIgnoreCase("hdpi") || ThemeUtils
                                                                                                                                                       .densityName(activity).equalsIgnoreCase("mdpi"))) {
                this.scaledBitmap = scaleBitmap(originalBitmap, xMaximumWallpaperWidth,
                                                xMaximumWallpaperHeight);
                scaledHeight = xMaximumWallpaperHeight;
                scaledWidth = xMaximumWallpaperWidth;
            } else {
                if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && ThemeUtils
                                                                                      .densityName(activity).equalsIgnoreCase("xhdpi")) {
                    this.scaledBitmap = scaleBitmap(originalBitmap, xxMaximumWallpaperWidth,
                                                    xxMaximumWallpaperHeight);
                    scaledHeight = xxMaximumWallpaperHeight;
                    scaledWidth = xxMaximumWallpaperWidth;
                } else {
                    if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && ThemeUtils
                                                                                          .densityName(activity).equalsIgnoreCase("xxhdpi")) {
                        this.scaledBitmap = scaleBitmap(originalBitmap, maximumWallpaperWidth,
                                                        maximumWallpaperHeight);
                        scaledHeight = maximumWallpaperHeight;
                        scaledWidth = maximumWallpaperWidth;
                    } else {
                        if (ThemeUtils
                              .screenSizeName(activity)
                              .equalsIgnoreCase("large")
                              && ThemeUtils.densityName(activity)
                              .equalsIgnoreCase("hdpi")) {
                            this.scaledBitmap = scaleBitmap(originalBitmap,
                                                            xxMaximumWallpaperWidth,
                                                            xxMaximumWallpaperHeight);
                            scaledHeight = xxMaximumWallpaperHeight;
                            scaledWidth = xxMaximumWallpaperWidth;
                        } else {
                            if (ThemeUtils
                                  .screenSizeName(activity)
                                  .equalsIgnoreCase("large")
                                  && (ThemeUtils.densityName(activity)
                                        .equalsIgnoreCase("xxhdpi") || ThemeUtils
                                                                                .densityName(activity).equalsIgnoreCase("xhdpi"))) {
                                this.scaledBitmap = scaleBitmap(originalBitmap,
                                                                xxMaximumWallpaperWidth,
                                                                xxMaximumWallpaperHeight);
                                scaledHeight = xxMaximumWallpaperHeight;
                                scaledWidth = xxMaximumWallpaperWidth;
                            } else {
                                if (ThemeUtils
                                      .screenSizeName(activity)
                                      .equalsIgnoreCase("xlarge")
                                      && ThemeUtils
                                           .densityName(activity)
                                           .equalsIgnoreCase("hdpi")) {
                                    this.scaledBitmap = scaleBitmap(originalBitmap,
                                                                    xxMaximumWallpaperWidth,
                                                                    xxMaximumWallpaperHeight);
                                    scaledHeight = xxMaximumWallpaperHeight;
                                    scaledWidth = xxMaximumWallpaperWidth;
                                } else {
                                    if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("xlarge") && (
                                      ThemeUtils.densityName(activity).equalsIgnoreCase("xxhdpi")
                                        || ThemeUtils
                                             .densityName(activity)
                                             .equalsIgnoreCase("xhdpi"))) {
                                        // This branch and the final else do the same thing: no
                                        // scaling, with the max size recorded. So xlarge xhdpi or
                                        // xxhdpi, and every combination not tested above, such as
                                        // small xhdpi, keep the loaded bitmap.
                                        this.scaledBitmap = originalBitmap;
                                        scaledHeight = maximumWallpaperHeight;
                                        scaledWidth = maximumWallpaperWidth;
                                    } else {
                                        this.scaledBitmap = originalBitmap;
                                        scaledHeight = maximumWallpaperHeight;
                                        scaledWidth = maximumWallpaperWidth;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scales uniformly so the result covers wantedWidth by wantedHeight, then crops the centre.
     * The width is matched first; if the height falls short, both sides grow by the same extra
     * percentage. Example: scaling 1000x500 to 1440x1280 gives widthGrowth 44 and a height of 720.
     * growth then becomes (1280 - 720) / 500 * 100 + 44 = 156, so the scaled size is 2560x1280 and
     * the crop starts at x 560, y 0.
     */
    private static Bitmap scaleBitmap(final Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        // Percentage the width has to grow to reach the wanted width
        float widthGrowth = (float) (wantedWidth - originalWidth) / originalWidth * 100;

        float newHeight = originalHeight * widthGrowth / 100 + originalHeight;
        float newWidth = wantedWidth;

        // Otherwise the height already reaches the target and the width equals wantedWidth, so
        // only a vertical crop follows.
        if (newHeight < wantedHeight) {
            // Grow further until the wanted height is reached as well
            float growth = (wantedHeight - newHeight) / originalHeight * 100 + widthGrowth;
            newHeight = originalHeight + originalHeight * growth / 100;
            newWidth = growth * originalWidth / 100 + originalWidth;
        }

        // Rounded, as float steps can leave the sizes a hair under the wanted ones.
        int roundedHeight = Math.round(newHeight);
        int roundedWidth = Math.round(newWidth);

        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(0, 0, roundedWidth, roundedHeight);

        // If rounding leaves the height below wantedHeight, the scaled bitmap is returned
        // uncropped and may be wider than wantedWidth.
        Bitmap result = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG makes the draw filter pixels while resizing instead of sampling the
        // nearest ones.
        new Canvas(result).drawBitmap(bitmap, src, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Crop the centre to the wanted size
        return result.getHeight() >= wantedHeight
                ? Bitmap.createBitmap(result, (result.getWidth() - wantedWidth) / 2,
                                      (result.getHeight() - wantedHeight) / 2, wantedWidth, wantedHeight)
                : result;
    }

    @Override
    public final void r() {
        super.r();
        // Restores the title saved earlier and invalidates the options menu so it is rebuilt.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(actionBarTitle);
        }
        activity.invalidateOptionsMenu();
    }
}
