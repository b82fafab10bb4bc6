// Stand-in for the crash reporter (obfuscated name d): logs instead of reporting.
package com.a.a;

import android.content.Context;
import android.util.Log;

public final class d {

	private static final String TAG = "CrashReporter";

	private d() {
	}

	// Starts the reporter.
	public static void a(Context context) {
		Log.i(TAG, "started for " + context.getPackageName());
	}

	// Reports a caught exception.
	public static void a(Throwable error) {
		Log.e(TAG, "caught", error);
	}
}
