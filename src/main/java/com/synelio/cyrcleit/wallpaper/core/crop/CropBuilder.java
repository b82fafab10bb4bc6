/*
 * The constructor takes the source Uri, and chained setters take the output, aspect and size
 * limits. start then works on the calling thread: decode, cut the centred aspect region, shrink it
 * to the limits, write it as a quality-100 JPEG and pass the same bitmap to WallpaperManager. An
 * IOException at any step shows a toast, and the steps after it do not run.
 */
package com.synelio.cyrcleit.wallpaper.core.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops a saved image to the wallpaper's aspect ratio, writes the crop to the output file and sets
 * it as the wallpaper. Both Uris are file:// Uris.
 */
public final class CropBuilder {

    private final Uri source;
    private Uri output;
    private int aspectX;
    private int aspectY;
    private int maxWidth;
    private int maxHeight;

    public CropBuilder(Uri source) {
        this.source = source;
    }

    public CropBuilder output(Uri output) {
        this.output = output;
        return this;
    }

    public CropBuilder withAspect(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public CropBuilder withMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    public void start(Activity activity) {
        try {
            Bitmap image = BitmapFactory.decodeFile(source.getPath());
            // decodeFile returns null instead of throwing when the file is missing or not an
            // image, so that case becomes an IOException and takes the toast path.
            if (image == null)
                throw new IOException("Cannot decode " + source);
            Bitmap wallpaper = scaleDown(cropCentre(image));
            OutputStream out = new FileOutputStream(output.getPath());
            try {
                wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            // The wallpaper is set only after the JPEG has been written and closed, so a failed
            // write leaves the current wallpaper unchanged.
            WallpaperManager.getInstance(activity).setBitmap(wallpaper);
        } catch (IOException e) {
            Toast.makeText(activity, "Something Went Wrong, Please Try Again!",
                    Toast.LENGTH_SHORT).show();
            com.a.a.d.a(e);
        }
    }

    /** The largest centred part of the image with the aspect ratio aspectX:aspectY. */
    private Bitmap cropCentre(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Cross-multiplying in long compares the two ratios without rounding or int overflow. Both
        // aspect values are divisors, so withAspect must set non-zero values first. With 1:1 on a
        // 1200x800 image, 1200 > 800, so width becomes 800 and the crop starts at x 200. On a
        // 600x900 image the else branch gives height 600, starting at y 150.
        if ((long) width * aspectY > (long) height * aspectX) {
            width = (int) ((long) height * aspectX / aspectY);
        } else {
            height = (int) ((long) width * aspectY / aspectX);
        }
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                (image.getHeight() - height) / 2, width, height);
    }

    /** Scales the image down, keeping its ratio, until it fits maxWidth x maxHeight. */
    private Bitmap scaleDown(Bitmap image) {
        // An 800x800 crop with limits 400x600 gives scale min(0.5, 0.75) = 0.5 and a 400x400
        // result. A crop already within the limits comes back unchanged and is never enlarged.
        float scale = Math.min((float) maxWidth / image.getWidth(),
                (float) maxHeight / image.getHeight());
        if (scale >= 1f)
            return image;
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
                Math.round(image.getHeight() * scale), true);
    }
}
