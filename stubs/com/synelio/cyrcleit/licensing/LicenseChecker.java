// Stand-in for the licence server's checker: it always refuses (NOT_LICENSED), whatever key, setting or date.
package com.synelio.cyrcleit.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synelio.cyrcleit.license.LicenseListener;

public class LicenseChecker {

	private static final int NOT_LICENSED = 561;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public LicenseChecker(Context context, LicensePolicy policy, String key) {
	}

	// Posts the refusal to the main looper.
	public void checkAccess(final LicenseListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onLicenseFailed(NOT_LICENSED);
			}
		});
	}

	// Drops a result that has not been delivered yet.
	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
