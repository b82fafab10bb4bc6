// The app's own flag (not a support-library class), kept under the short name its caller uses.
package android.support.v7.internal.widget;

public final class t {

	/**
	 * While true, IconsFragment rebuilds its pager adapter when it starts, then clears it.
	 */
	public static boolean b;
}
