/*
 * Logs a drawer_arrow_left press, then casts fragment.i() to NavigationDrawerActivity and toggles
 * its left drawer.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.fragment.drawer.NavigationDrawerActivity;

final class DrawerLeftClickListener implements View.OnClickListener {
	private HomeFragment fragment;
	
	DrawerLeftClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"drawer_arrow_left", null).a());
		// A ClassCastException follows if i() returns anything other than a
		// NavigationDrawerActivity.
		final NavigationDrawerActivity activity = (NavigationDrawerActivity) fragment.i();
		
		activity.toggleLeftDrawer();
	}

}
