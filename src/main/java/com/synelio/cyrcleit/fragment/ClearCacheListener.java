/*
 * Handles the clear-cache button of SettingsFragment. It empties the cache through ThemeApp and
 * confirms with a toast. It then hides the original size label and shows the updated one, which
 * holds the size re-read after clearing.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synelio.cyrcleit.ThemeApp;

final class ClearCacheListener implements View.OnClickListener {
    private TextView cacheSizeView;
    private TextView cacheUpdatedView;
    private SettingsFragment fragment;

    ClearCacheListener(SettingsFragment fragment, TextView sizeView, TextView updatedView) {
        this.fragment = fragment;
        this.cacheSizeView = sizeView;
        this.cacheUpdatedView = updatedView;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.clearCache(fragment.i());
        Toast.makeText(fragment.i(), "Cache Cleared Successfully", Toast.LENGTH_SHORT).show();

        this.cacheSizeView.setVisibility(View.GONE);

        this.cacheUpdatedView.setVisibility(View.VISIBLE);

        // The size is read again after clearing, so the label shows what remains; 0 bytes reads "0
        // B".
        long cacheSize = ThemeApp.getCacheSize();
        String cacheFormattedSize = SettingsFragment.formatSize(cacheSize, true);
        this.cacheUpdatedView.setText(cacheFormattedSize);
    }
}
