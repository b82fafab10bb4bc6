/*
 * Caches a drawer menu row's label and icon views in the row's tag.
 */
package com.synelio.cyrcleit.fragment.drawer;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder
{
	TextView label;
	ImageView icon;
}
