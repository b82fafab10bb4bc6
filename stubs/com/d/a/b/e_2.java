// Stand-in for the image loader's display options builder (obfuscated name e_2): hands on to UIL's DisplayImageOptions.Builder.
package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	// Image shown while loading.
	public e_2 a(int drawableRes) {
		builder.showImageOnLoading(drawableRes);
		return this;
	}

	// Image shown when loading fails.
	public e_2 b(int drawableRes) {
		builder.showImageOnFail(drawableRes);
		return this;
	}

	public e_2 b(boolean cacheInMemory) {
		builder.cacheInMemory(cacheInMemory);
		return this;
	}

	public e_2 c(boolean cacheOnDisk) {
		builder.cacheOnDisk(cacheOnDisk);
		return this;
	}

	public e_2 d(boolean considerExif) {
		builder.considerExifParams(considerExif);
		return this;
	}

	public e_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
