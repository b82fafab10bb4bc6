/*
 * Opens the URL held in the app_blog string with an ACTION_VIEW intent, after logging a visit_blog
 * press to the tracker.
 */
package com.synelio.cyrcleit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

final class BlogClickListener implements View.OnClickListener {

	private ContactFragment fragment;
	
	BlogClickListener(ContactFragment contactFragment) {
		fragment = contactFragment;
	}

	@Override
	public final void onClick(View v) {
		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"visit_blog", null).a());

		// The lookup, parse and handoff share one try, so any RuntimeException from them is only
		// printed.
		try {
			Intent pIntent = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(fragment.a(R.string.app_blog)));
			fragment.a(pIntent);
		} catch (RuntimeException re) {
			re.printStackTrace();
		}

}

}
