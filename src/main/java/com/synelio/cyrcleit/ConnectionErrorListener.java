/*
 * Click handler that only dismisses the dialog it belongs to, leaving MainActivity running so the
 * user stays in the app after the no-connection notice.
 */
package com.synelio.cyrcleit;

import android.content.DialogInterface;

/**
 * The "Okay" button of the no-connection dialog: closes the dialog.
 */
final class ConnectionErrorListener implements DialogInterface.OnClickListener {

	private MainActivity activity;

	ConnectionErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
