/*
 * Handles the unlicensed dialog's positive button in one of two modes fixed at construction. In
 * retry mode it puts a new LicenseFragment, tagged LicenseFrag, into content_frame so the check
 * runs again; otherwise it sends the user to this package's store listing.
 */
package com.synelio.cyrcleit;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.synelio.cyrcleit.fragment.LicenseFragment;

/**
 * Positive button of the unlicensed dialog. Retry checks the licence again; buy opens the app's
 * store page and finishes the activity.
 */
final class RetryOrBuyListener implements DialogInterface.OnClickListener {

	private MainActivity activity;
	private boolean retry;

	RetryOrBuyListener(MainActivity activity, boolean retry) {
		this.activity = activity;
		this.retry = retry;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (retry) {
			activity.fragmentManager.a().b(R.id.content_frame, new LicenseFragment(),
					"LicenseFrag").a();
			// Returning here keeps the activity alive so the new check can report its result.
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("market://details?id=" + activity.getPackageName()));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "Cannot Find Play Store to open",
					Toast.LENGTH_SHORT).show();
		}
		activity.finish();
	}
}
