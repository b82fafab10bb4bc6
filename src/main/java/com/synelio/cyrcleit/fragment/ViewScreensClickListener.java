/*
 * Opens a fixed Play Store developer page through an ACTION_VIEW intent, logging the press under
 * view_screens first.
 */
package com.synelio.cyrcleit.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.synelio.cyrcleit.ThemeApp;

final class ViewScreensClickListener implements View.OnClickListener {
	
	private HomeFragment fragment;
	
	ViewScreensClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"view_screens", null).a());
		Intent playStoreButton = new Intent(Intent.ACTION_VIEW)
				.setData(Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		// Only ActivityNotFoundException is caught and turned into a short toast; other exceptions
		// from the handoff propagate.
		try {
			fragment.a(playStoreButton);
		} catch (ActivityNotFoundException anf) {
			Toast.makeText(fragment.i(),
					"Cannot Find Play Store to open",
					Toast.LENGTH_SHORT).show();
		}

	}

}
