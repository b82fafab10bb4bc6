/*
 * Caches a dock row's image and progress views in the row's tag.
 */
package com.synelio.cyrcleit.fragment.icons;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class DockHolder 
{
	ImageView image;
	ProgressBar progress;
}
