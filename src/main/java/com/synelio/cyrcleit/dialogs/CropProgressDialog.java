/*
 * Shows a spinner dialog with a fixed message that neither Back nor an outside tap can close, so
 * it stays up until dismissProgress is called.
 */
package com.synelio.cyrcleit.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.a.p;

public final class CropProgressDialog extends p {

	private ProgressDialog progressDialog;

	public CropProgressDialog() {}

	@Override
	public final Dialog c(Bundle savedInstanceState) {

		progressDialog = new ProgressDialog(i());
		progressDialog.setMessage("Getting Wallpaper Ready for Crop");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		return progressDialog;
	}

	/**
	 * Needs c to have run first, since progressDialog is null until then.
	 */
	public final void dismissProgress() {
		progressDialog.dismiss();
	}
}
