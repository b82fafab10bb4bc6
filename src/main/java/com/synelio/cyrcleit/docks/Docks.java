package com.synelio.cyrcleit.docks;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.d.a;
import android.widget.GridView;

import com.synelio.cyrcleit.R;

/**
 * Shows the dock_pack images in a grid.
 */
public final class Docks extends Activity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        a.c(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docks);
        ((GridView) findViewById(R.id.docks_grid)).setAdapter(new DockAdapter(this));
    }
}
