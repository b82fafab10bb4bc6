/*
 * Opens a fixed Play Store developer page with an ACTION_VIEW intent, logging the press under the
 * label get_muzei first.
 */
package com.synelio.cyrcleit.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.synelio.cyrcleit.ThemeApp;

final class DeveloperClickListener implements View.OnClickListener {

	private HomeFragment fragment;
	
	DeveloperClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"get_muzei", null).a());
		Intent playStoreButton = new Intent(Intent.ACTION_VIEW)
				.setData(Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		// Only ActivityNotFoundException is caught, turning a missing handler into a short toast;
		// any other exception propagates.
		try {
			fragment.a(playStoreButton);
		} catch (ActivityNotFoundException anf) {
			Toast.makeText(fragment.i(),
					"Cannot Find Play Store to open",
					Toast.LENGTH_SHORT).show();
		}
	}
}
