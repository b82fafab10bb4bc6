/*
 * Forwards each click on the changelog's close button to a() on the ChangelogDialog passed in.
 */
package com.synelio.cyrcleit.dialogs;

import android.view.View;

final class ChangelogCloseListener implements View.OnClickListener {

	private ChangelogDialog dialog;

	ChangelogCloseListener(ChangelogDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.a();
	}
}
