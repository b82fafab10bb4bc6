/*
 * Caches an icon grid cell's image, progress and overlay views in the cell's tag.
 */
package com.synelio.cyrcleit.fragment.icons;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class IconHolder
{
	ImageView image;
	ProgressBar progress;
	View overlay;
}
