/*
 * Handles the clear-temp button of SettingsFragment. It clears the temp area through ThemeApp and
 * confirms with a toast. It then hides the first size label and shows the updated one.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synelio.cyrcleit.ThemeApp;

final class ClearTempListener implements View.OnClickListener {
    private TextView tempSizeView;
    private TextView tempUpdatedView;
    private SettingsFragment fragment;

    ClearTempListener(SettingsFragment fragment, TextView sizeView, TextView updatedView) {
        this.fragment = fragment;
        this.tempSizeView = sizeView;
        this.tempUpdatedView = updatedView;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.clearTemp();
        Toast.makeText(fragment.i(), "Temp Cleared Successfully", Toast.LENGTH_SHORT).show();

        this.tempSizeView.setVisibility(View.GONE);

        this.tempUpdatedView.setVisibility(View.VISIBLE);

        // Re-reading after clearing shows the size that remains; 1500 bytes left would read "1.5
        // kB".
        long tempSize = ThemeApp.getTempSize();
        String formattedTempSize = SettingsFragment.formatSize(tempSize, true);
        this.tempUpdatedView.setText(formattedTempSize);
    }
}
