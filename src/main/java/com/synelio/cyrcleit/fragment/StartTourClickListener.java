/*
 * Logs a start_tour press and hands a fresh LauncherFragment, the content_frame id and the tag
 * ScreensFrag to fragment.i().c().a().b(...).a(), creating a new instance on each click.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

final class StartTourClickListener implements View.OnClickListener {

	private HomeFragment fragment;
	
	StartTourClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"start_tour", null).a());
		
		fragment.i().c()
				.a().b(R.id.content_frame, new LauncherFragment(),
						"ScreensFrag").a();
		
	}

}
