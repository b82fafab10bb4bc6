/*
 * Logs a visit_gplus press and opens the app_gplus string as a URL through an ACTION_VIEW intent.
 */
package com.synelio.cyrcleit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

final class GplusClickListener implements View.OnClickListener {
	
	private ContactFragment fragment;
	
	GplusClickListener(ContactFragment contactFragment) {
		fragment=contactFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"visit_gplus", null).a());
		// Any RuntimeException from lookup, parse or handoff, ActivityNotFoundException included,
		// is printed and otherwise ignored.
		try {
			Intent pIntent = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(fragment.a(R.string.app_gplus)));
			fragment.a(pIntent);
		} catch (RuntimeException re) {
			re.printStackTrace();
		}

	}

}
