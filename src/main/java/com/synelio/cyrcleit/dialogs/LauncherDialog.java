/*
 * Asks whether to open an app's Play Store page, showing an icon, a title and a question built
 * from the app name. The get and cancel buttons each receive a listener that holds this dialog.
 * All shown values come from the four-argument constructor.
 */
package com.synelio.cyrcleit.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.a.p;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.cyrcleit.R;

public final class LauncherDialog extends p {

	private ImageView iconView;
	private TextView headerView;
	private TextView detailsView;
	private Button getButton;
	private Button cancelButton;
	private int iconRes;
	private String title;
	/**
	 * These two fields are public, unlike the others, so code outside the class can read the app
	 * name and store link.
	 */
	public String appName;
	public String storeUrl;

	/**
	 * This form leaves every value unset, so the views get a null title and an icon id of 0.
	 */
	public LauncherDialog() {
	}

	public LauncherDialog(int iconRes, String appName, String title, String storeUrl) {
		this.iconRes = iconRes;
		this.appName = appName;
		this.title = title;
		this.storeUrl = storeUrl;
	}

	@Override
	public final Dialog c(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(i());
		LayoutInflater inflater = i().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_launcher, null, false);

		// Prime
		builder.setView(view);

		// Find views
		if (view != null) {
			iconView = (ImageView) view.findViewById(R.id.launcher_icon);
			headerView = (TextView) view.findViewById(R.id.launcher_header);
			detailsView = (TextView) view.findViewById(R.id.launcher_details);
			getButton = (Button) view.findViewById(R.id.launcher_get);
			cancelButton = (Button) view.findViewById(R.id.launcher_cancel);
		}

		// Setup
		headerView.setText(title);
		// A null appName is joined as the text "null", giving "visit the null Play Store Page".
		detailsView.setText("Do you want to visit the " + appName + " Play Store Page?");
		iconView.setImageResource(iconRes);

		// Set on click
		getButton.setOnClickListener(new LauncherGetListener(this));
		cancelButton.setOnClickListener(new LauncherCancelListener(this));

		// Return
		return builder.create();
	}
}
