/*
 * Click handler that builds a new ChangelogDialog on every click and passes it what fragment.k()
 * returns, under the tag "Dialog".
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.synelio.cyrcleit.dialogs.ChangelogDialog;

final class ChangelogListener implements View.OnClickListener {

    private SettingsFragment fragment;

    ChangelogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final android.support.v4.a.z fm = fragment.k();
        final ChangelogDialog changelogDialog = new ChangelogDialog();
        changelogDialog.a(fm, "Dialog");
    }
}
