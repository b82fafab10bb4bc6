package com.synelio.cyrcleit.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.a.q;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a.M;
import com.synelio.cyrcleit.MainActivity;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.licensing.LicenseChecker;
import com.synelio.cyrcleit.licensing.LicensePolicy;
import com.synelio.cyrcleit.licensing.ObfuscatorSalt;

public final class LicenseFragment extends q {
    private static final byte[] SALT = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    Activity activity;
    private LicenseChecker licenseChecker;

    // Hands the license check result to the main activity's handler.
    static void postLicenseResult(LicenseFragment fragment, boolean result) {
        // post only queues the ShowDialogTask, so the dialog logic runs later on the handler's
        // thread, not inside this call.
        MainActivity.getHandler().post(new ShowDialogTask(fragment, result));
    }

    @Override
    public final void a(Activity activity) {
        super.a(activity);
        // d(Bundle) reads this field for the content resolver and package name, so it must be set
        // before that call or it throws a NullPointerException.
        this.activity = activity;
    }

    @Override
    public final void d() {
        super.d();
        ThemeApp.getTracker().a(M.b().a("&cd", "LicenseFrag").a());
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_license, container, false);
        return v;
    }

    @Override
    public final void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LicenseCallback mLicenseCheckerCallback = new LicenseCallback(this, (byte) 0);
        // Construct the LicenseChecker with a policy.
        licenseChecker = new LicenseChecker(
                activity,
                new LicensePolicy(
                        activity,
                        new ObfuscatorSalt(SALT, activity.getPackageName(), deviceId)),
                "YOUR_BASE64_PUBLIC_KEY"
        );
        // The outcome arrives later through mLicenseCheckerCallback, not as a return value.
        licenseChecker.checkAccess(mLicenseCheckerCallback);
    }

    @Override
    public final void s() {
        super.s();
        // licenseChecker is only assigned in d(Bundle); if that never ran, this throws a
        // NullPointerException.
        licenseChecker.destroy();
    }
}
