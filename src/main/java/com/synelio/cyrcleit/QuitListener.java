/*
 * Ends the held MainActivity on click whichever button index arrives, so any dialog button given
 * this listener exits the app.
 */
package com.synelio.cyrcleit;

import android.content.DialogInterface;

/**
 * Quit button of the unlicensed dialog: finishes the activity.
 */
final class QuitListener implements DialogInterface.OnClickListener {

	private MainActivity activity;

	QuitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
