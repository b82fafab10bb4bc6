// Stand-in for the support library's DrawerLayout: a FrameLayout whose start/end children are drawers, hidden until opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public DrawerLayout(Context context) {
		super(context);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		if (isDrawer(child))
			child.setVisibility(GONE);
	}

	/** Opens the drawer: shows it above the content. */
	public void e(View drawer) {
		// Shows at once, with no slide animation or dimmed scrim, unlike the support DrawerLayout.
		drawer.setVisibility(VISIBLE);
		drawer.bringToFront();
	}

	public void closeDrawer(View drawer) {
		drawer.setVisibility(GONE);
	}

	public boolean isDrawerOpen(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	private static boolean isDrawer(View child) {
		int gravity = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
		return gravity == Gravity.START || gravity == Gravity.END || gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
	}
}
