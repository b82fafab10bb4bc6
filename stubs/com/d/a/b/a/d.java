// Stand-in for the image loader's loading listener (obfuscated name d): the loader calls these hooks.
package com.d.a.b.a;

import android.graphics.Bitmap;

public abstract class d {

	// Loading started.
	public void a() {
	}

	// Loading failed.
	public void b() {
	}

	// Loading done.
	public void a(Bitmap image) {
	}
}
