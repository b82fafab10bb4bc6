/*
 * Logs a press under the label start_tour and passes a new LauncherFragment, content_frame and the
 * tag ScreensFrag through fragment.i().c().a().b(...).a(), as StartTourClickListener does.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

final class HomeLeftClickListener implements View.OnClickListener {
	private HomeFragment fragment;
	
	HomeLeftClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"start_tour", null).a());
		fragment.i().c()
				.a().b(R.id.content_frame, new LauncherFragment(), "ScreensFrag").a();
	}

}
