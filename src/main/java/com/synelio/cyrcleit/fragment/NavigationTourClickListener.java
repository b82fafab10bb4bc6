/*
 * Logs a navigation_tour press, toggles the left drawer of the NavigationDrawerActivity cast from
 * fragment.i(), and flips the fragment's tourState.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.fragment.drawer.NavigationDrawerActivity;

final class NavigationTourClickListener implements View.OnClickListener {
	
	private HomeFragment fragment;
	
	NavigationTourClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"navigation_tour", null).a());
		
		
		// Both branches toggle the same drawer and differ only in tourState: 0 becomes 1, while 1
		// or any other value becomes 0.
		if(fragment.tourState==0){
			final NavigationDrawerActivity activity = (NavigationDrawerActivity) fragment.i();			
			activity.toggleLeftDrawer();
			fragment.tourState=1;
		}
		else{
			final NavigationDrawerActivity activity = (NavigationDrawerActivity) fragment.i();			
			activity.toggleLeftDrawer();
			fragment.tourState=0;
		}
		
	}
}
