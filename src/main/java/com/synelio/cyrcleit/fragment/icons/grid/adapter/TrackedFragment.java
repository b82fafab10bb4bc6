/*
 * Callback through which IconGridAdapter asks its fragment for the cell view at a position.
 */
package com.synelio.cyrcleit.fragment.icons.grid.adapter;

import android.view.View;

/**
 * A fragment that builds the cells of its IconGridAdapter.
 */
public interface TrackedFragment
{
	View getItemView(int position, View convertView);
}
