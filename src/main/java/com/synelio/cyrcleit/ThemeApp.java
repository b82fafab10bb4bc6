/*
 * Application class that stores itself as a process-wide context in onCreate; every static helper
 * here reads that context, so none may run before onCreate. The tracker and the image loader are
 * built lazily on first request under the class lock, and the loader gets the default
 * configuration only when the library singleton has not been initialized already. The cache and
 * temp helpers both measure with sizeOf and clear with IconRequestFragment.deleteRecursive.
 */
package com.synelio.cyrcleit;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.b.a.a.a.T;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.synelio.cyrcleit.fragment.IconRequestFragment;

import java.io.File;

/**
 * The Application: holds the app context, the tracker and the image loader, and measures and clears
 * the cache and the theme's folder on external storage.
 */
public class ThemeApp extends Application {

	private static Context context;
	private static T tracker;
	private static ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so getContext, getImageLoader and tempDir work from the first call.
		context = this;
		com.a.a.d.a(this);
	}

	public static Context getContext() {
		return context;
	}

	public static synchronized T getTracker() {
		if (tracker == null)
			tracker = new T();
		return tracker;
	}

	public static synchronized ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
			// Guards against initializing a singleton that other code already set up.
			if (!imageLoader.isInited())
				imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
		return imageLoader;
	}

	/**
	 * Empties the image loader's caches and deletes the app's cache folder (getCacheDir makes it
	 * again).
	 */
	public static void clearCache(Context context) {
		getImageLoader().clearMemoryCache();
		getImageLoader().clearDiskCache();
		IconRequestFragment.deleteRecursive(context.getCacheDir());
	}

	public static long getCacheSize() {
		return sizeOf(context.getCacheDir());
	}

	/**
	 * Deletes the theme's folder on external storage, where wallpapers and icon requests are
	 * written (their writers make it again).
	 */
	public static void clearTemp() {
		IconRequestFragment.deleteRecursive(tempDir());
	}

	public static long getTempSize() {
		return sizeOf(tempDir());
	}

	private static File tempDir() {
		// Built from two string resources under external storage, so the path follows those
		// resources rather than a fixed name.
		return new File(Environment.getExternalStorageDirectory(),
				context.getString(R.string.main_external_storage_folder) + "/"
						+ context.getString(R.string.theme_external_storage_folder));
	}

	/**
	 * Bytes in the files below file; 0 when it does not exist.
	 */
	private static long sizeOf(File file) {
		File[] children = file.listFiles();
		// listFiles is null for a plain file, so its own length counts; folders add up their
		// children, e.g. files of 10 and 20 bytes give 30.
		if (children == null)
			return file.length();
		long size = 0;
		for (File child : children)
			size += sizeOf(child);
		return size;
	}
}
