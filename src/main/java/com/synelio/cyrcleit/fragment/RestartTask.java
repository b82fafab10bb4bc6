package com.synelio.cyrcleit.fragment;

import android.app.Activity;
import android.content.Intent;

import com.synelio.cyrcleit.util.ThemeUtils;

final class RestartTask implements Runnable {

    private LicenseCallback callback;

  RestartTask(LicenseCallback callback) {
        this.callback = callback;
    }

    /**
     * Sets ThemeUtils.restarted to 1. The current activity is finished and a new instance of the same
     * activity class is started.
     */
    @Override
    public final void run() {
        Activity activity = this.callback.host.activity;
        ThemeUtils.restarted = 1;
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }
}
