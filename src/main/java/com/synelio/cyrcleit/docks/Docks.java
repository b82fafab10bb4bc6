/*
 * Activity that fills its grid with dock images from a DockAdapter.
 */
package com.synelio.cyrcleit.docks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.util.ThemeUtils;

/**
 * Shows the dock_pack images in a grid.
 */
public final class Docks extends Activity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the window and the
        // inflated layout pick it up.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docks);
        ((GridView) findViewById(R.id.docks_grid)).setAdapter(new DockAdapter(this));
    }
}
