/*
 * Ends the held MainActivity whenever the dialog it is attached to is cancelled, so cancelling
 * leaves the app the same way quitting does.
 */
package com.synelio.cyrcleit;

import android.content.DialogInterface;

/**
 * Cancelling the unlicensed dialog finishes the activity, like quit.
 */
final class CancelListener implements DialogInterface.OnCancelListener {

	private MainActivity activity;

	CancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
