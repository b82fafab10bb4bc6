// Stand-in for the image loader (obfuscated name g): hands on to Universal Image Loader's ImageLoader.
package com.d.a.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class g {

	private static g instance;

	private final ImageLoader loader;

	private g(ImageLoader loader) {
		this.loader = loader;
	}

	// Sets the loader up once with the default configuration and returns the one instance.
	public static synchronized g a(Context context) {
		if (instance == null) {
			ImageLoader loader = ImageLoader.getInstance();
			if (!loader.isInited()) {
				loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
			}
			instance = new g(loader);
		}
		return instance;
	}

	// Shows the image at uri in view; the listeners may be null.
	public void a(String uri, ImageView view, d_2 options, final com.d.a.b.a.d listener, final com.d.a.b.a.e progress) {
		SimpleImageLoadingListener loading = listener == null ? null : new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View v) {
				listener.a();
			}

			@Override
			public void onLoadingFailed(String imageUri, View v, FailReason reason) {
				listener.b();
			}

			@Override
			public void onLoadingComplete(String imageUri, View v, Bitmap image) {
				listener.a(image);
			}
		};
		ImageLoadingProgressListener progressing = progress == null ? null : new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View v, int current, int total) {
				progress.a(current, total);
			}
		};
		loader.displayImage(uri, view, options(options), loading, progressing);
	}

	// Loads the image on the calling thread; null options mean the defaults. Returns null on failure.
	public Bitmap a(String uri, com.d.a.b.a.f size, d_2 options) {
		return loader.loadImageSync(uri, size, options(options));
	}

	// Empties the memory and disk caches.
	public void b() {
		loader.clearMemoryCache();
		loader.clearDiskCache();
	}

	private static DisplayImageOptions options(d_2 options) {
		return options == null ? null : options.options;
	}
}
