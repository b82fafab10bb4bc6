/*
 * Click handler for a LauncherDialog's button that sends the user to a launcher's store listing.
 */
package com.synelio.cyrcleit.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class LauncherGetListener implements View.OnClickListener {

	private LauncherDialog dialog;

	LauncherGetListener(LauncherDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Opens the store page of dialog.storeUrl, which holds a package name, then closes the dialog.
	 */
	@Override
	public final void onClick(View v) {
		// storeUrl is appended unescaped as the id value, so anything other than a bare package
		// name gives a wrong address.
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("https://play.google.com/store/apps/details?id=" + dialog.storeUrl));
		try {
			dialog.a(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(dialog.i(), "Cannot Find Play Store to open",
					Toast.LENGTH_SHORT).show();
		}
		// Runs after the catch as well, so the dialog closes even when nothing could open the
		// link.
		dialog.a();
	}
}
