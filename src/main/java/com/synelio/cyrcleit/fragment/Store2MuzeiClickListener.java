/*
 * Opens the Play Store details page of the package named by the package_zooper string, logging the
 * press as get_muzei first.
 */
package com.synelio.cyrcleit.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

final class Store2MuzeiClickListener implements View.OnClickListener {

	private HomeFragment fragment;
	
	Store2MuzeiClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"get_muzei", null).a());
		// The id parameter is the package_zooper string appended verbatim; this lookup sits
		// outside the try, so only the handoff is guarded.
		Intent playStoreButton = new Intent(Intent.ACTION_VIEW)
				.setData(Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ fragment.a(R.string.package_zooper)));
		// Only ActivityNotFoundException is caught and shown as a short toast; other exceptions
		// propagate.
		try {
			fragment.a(playStoreButton);
		} catch (ActivityNotFoundException anf) {
			Toast.makeText(fragment.i(),
					"Cannot Find Play Store to open",
					Toast.LENGTH_SHORT).show();
		}
	}
}
