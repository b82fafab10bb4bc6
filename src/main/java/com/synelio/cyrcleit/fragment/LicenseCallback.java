/*
 * Reacts to license check results for LicenseFragment. On success it stores a license_check flag,
 * thanks the user and runs RestartTask after 1.5 s. Errors and failures pass
 * LicenseFragment.postLicenseResult a flag that is true only for reason 291. Every result is
 * ignored once the host activity is finishing.
 */
package com.synelio.cyrcleit.fragment;

import android.os.Handler;
import android.widget.Toast;

import com.synelio.cyrcleit.license.LicenseListener;

final class LicenseCallback implements LicenseListener {
    final LicenseFragment host;

    private LicenseCallback(LicenseFragment parent) {
        this.host = parent;
    }

    LicenseCallback(LicenseFragment parent, byte unused) {
        this(parent);
    }

    @Override
    public final void onLicensed() {
        if (!this.host.activity.isFinishing()) {
            // commit() writes synchronously, so the flag is stored before the restart is posted.
            this.host.activity.getSharedPreferences("PREFERENCE", 0).edit().putBoolean
                    ("license_check", true).commit();
            Toast.makeText(host.activity, "App has been Licensed. " + "Thank you for purchasing", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new RestartTask(this), 1500);
        }
    }

    @Override
    public final void onLicenseError(int reason) {
        Integer.toString(reason);
        if (!this.host.activity.isFinishing()) {
            LicenseFragment.postLicenseResult(this.host, reason == 291);
        }
    }

    @Override
    public final void onLicenseFailed(int reason) {
        Integer.toString(reason);
        if (!this.host.activity.isFinishing()) {
            LicenseFragment.postLicenseResult(this.host, reason == 291);
        }
    }
}
