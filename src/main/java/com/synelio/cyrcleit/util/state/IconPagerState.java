// The app's own flag for the icon pager.
package com.synelio.cyrcleit.util.state;

/**
 * Public and static, so any class may read or change it, and the value lasts as long as the
 * process.
 */
public final class IconPagerState {

	/**
	 * While true, IconsFragment rebuilds its pager adapter when it starts, then clears it.
	 */
	public static boolean rebuildAdapter;
}
