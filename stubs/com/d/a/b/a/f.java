// Stand-in for the image loader's target size (obfuscated name f): is UIL's ImageSize.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class f extends ImageSize {

	public f(int width, int height) {
		super(width, height);
	}
}
