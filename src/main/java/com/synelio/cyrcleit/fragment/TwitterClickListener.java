/*
 * Logs a visit_twitter press and opens the app_twitter string as a URL through an ACTION_VIEW
 * intent.
 */
package com.synelio.cyrcleit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

final class TwitterClickListener implements View.OnClickListener{

	private ContactFragment fragment;
	
	TwitterClickListener(ContactFragment contactFragment) {
		fragment = contactFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"visit_twitter", null).a());
		// Lookup, parse and handoff share the try, so any RuntimeException, including a missing
		// handler, is only printed.
		try {
			Intent pIntent = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(fragment.a(R.string.app_twitter)));
			fragment.a(pIntent);
		} catch (RuntimeException re) {
			re.printStackTrace();
		}
	}

}
