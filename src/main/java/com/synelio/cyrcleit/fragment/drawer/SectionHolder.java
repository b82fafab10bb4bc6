/*
 * Caches a drawer section row's label view in the row's tag.
 */
package com.synelio.cyrcleit.fragment.drawer;

import android.widget.TextView;

final class SectionHolder
{
	TextView label;
}
