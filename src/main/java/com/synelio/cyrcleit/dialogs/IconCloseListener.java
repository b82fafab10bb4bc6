/*
 * Forwards each click on the icon dialog's close button to a() on the IconDialog passed in.
 */
package com.synelio.cyrcleit.dialogs;

import android.view.View;

final class IconCloseListener implements View.OnClickListener {

	private IconDialog dialog;

	IconCloseListener(IconDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.a();
	}
}
