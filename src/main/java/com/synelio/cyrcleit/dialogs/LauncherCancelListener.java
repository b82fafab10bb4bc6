/*
 * Forwards each click on the launcher dialog's cancel button to a() on the LauncherDialog passed
 * in.
 */
package com.synelio.cyrcleit.dialogs;

import android.view.View;

final class LauncherCancelListener implements View.OnClickListener {

	private LauncherDialog dialog;

	LauncherCancelListener(LauncherDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.a();
	}
}
