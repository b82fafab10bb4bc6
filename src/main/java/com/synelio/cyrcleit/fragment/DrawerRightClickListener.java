/*
 * Logs a drawer_arrow_right press, then casts fragment.i() to NavigationDrawerActivity and toggles
 * its right drawer.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.fragment.drawer.NavigationDrawerActivity;

final class DrawerRightClickListener implements View.OnClickListener {
	private HomeFragment fragment;
	
	DrawerRightClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"drawer_arrow_right", null).a());
		// The cast throws ClassCastException unless i() yields a NavigationDrawerActivity; nothing
		// here catches it.
		final NavigationDrawerActivity activity = (NavigationDrawerActivity) fragment.i();
		activity.toggleRightDrawer();
	}

}
