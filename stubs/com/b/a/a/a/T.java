// Stand-in for the analytics tracker (obfuscated name T): logs each hit instead of sending it.
package com.b.a.a.a;

import android.util.Log;

import java.util.Map;

public final class T {

	private static final String TAG = "Analytics";

	public T() {
	}

	public void a(Map<String, String> hit) {
		Log.i(TAG, "hit " + hit);
	}
}
