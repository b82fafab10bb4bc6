/*
 * Shows one icon with its name in a dialog built from the dialog_icon layout. The drawable id and
 * the name come through the two-argument constructor. c picks a square pixel size from the screen
 * size and density and applies it to the image's layout params. It then wires the close button to
 * an IconCloseListener that calls back into a() on this dialog.
 */
package com.synelio.cyrcleit.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.a.p;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.cyrcleit.MainActivity;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.util.ThemeUtils;

public final class IconDialog extends p {

	/**
	 * The static MainActivity.activity, captured at construction and used only for the size and
	 * density lookups.
	 */
	private Activity activity;
	private TextView iconNameView;
	private ImageView iconView;
	/**
	 * The drawable resource id the image view shows. The no-argument constructor leaves it at 0
	 * and leaves iconName null.
	 */
	private int iconRes;
	private String iconName;
	private Button closeButton;
	private int iconSize;

	public IconDialog() {
		activity = MainActivity.activity;
	}

	public IconDialog(int iconRes, String iconName) {
		this.iconRes = iconRes;
		this.iconName = iconName;

		activity = MainActivity.activity;
	}

	@Override
	public final Dialog c(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(i());
		LayoutInflater inflater = i().getLayoutInflater();
		// Inflated without a parent, and the builder takes it as the dialog's whole content.
		View view = inflater.inflate(R.layout.dialog_icon, null, false);

		// Prime
		builder.setView(view);

		// Find the view
		if (view != null) {
			iconNameView = (TextView) view.findViewById(R.id.icon_name);
			iconView = (ImageView) view.findViewById(R.id.icon);
			closeButton = (Button) view.findViewById(R.id.icon_close);
		}
		// Set the icon size
		if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("small") && (ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("mdpi"))) {
			// Pixel size comes from a case-insensitive match of screenSizeName against size names and of densityName
			// against density names, with 300 when none matches.
			iconSize = 100;
		} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && (ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("mdpi"))) {
			iconSize = 150;
		} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && ThemeUtils.densityName(activity).equalsIgnoreCase("xhdpi")) {
			iconSize = 200;
		} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && ThemeUtils.densityName(activity).equalsIgnoreCase("xxhdpi")) {
			iconSize = 300;
		} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("large") && ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi")) {
			// Order matters here: large hdpi matches this branch first and gets 250, while large
			// xhdpi skips it and gets 400 from the next one.
			iconSize = 250;
		} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("large") && (ThemeUtils.densityName(activity).equalsIgnoreCase("xxhdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("xhdpi"))) {
			iconSize = 400;
		} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("xlarge") && ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi")) {
			iconSize = 300;
		} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("xlarge") && (ThemeUtils.densityName(activity).equalsIgnoreCase("xxhdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("xhdpi"))) {
			iconSize = 450;
		} else
			iconSize = 300;

		// Set the icon name & view
		iconNameView.setText(iconName);
		iconView.setImageResource(iconRes);

		// Set up the layout parameters
		ViewGroup.LayoutParams iconLP = iconView.getLayoutParams();
		// Width and height both get iconSize, so the icon is square, for example 200 by 200 pixels
		// on a normal xhdpi screen.
		iconLP.height = iconSize;
		iconLP.width = iconSize;
		// Setting the params back makes the view lay out again at the new size.
		iconView.setLayoutParams(iconLP);

		// Set the close listener
		closeButton.setOnClickListener(new IconCloseListener(this));

		// Return
		return builder.create();
	}
}
