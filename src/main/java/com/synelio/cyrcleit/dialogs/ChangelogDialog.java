/*
 * Builds the changelog dialog from the dialog_changelog layout and fills its text from
 * ChangelogText. When the changelogicons integer resource is 0, it also sizes an icon grid for the
 * screen and starts an IconLoadTask that fills the grid in the background. Otherwise the grid is
 * hidden. Either way, the close button gets a ChangelogCloseListener that calls back into a() on
 * this dialog.
 */
package com.synelio.cyrcleit.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.a.p;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.synelio.cyrcleit.MainActivity;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.dialogs.icons.IconLoadTask;
import com.synelio.cyrcleit.util.ChangelogText;
import com.synelio.cyrcleit.util.ThemeUtils;

public final class ChangelogDialog extends p {

	/**
	 * Taken from the static MainActivity.activity when the dialog is constructed, and used only
	 * for the screen size and density lookups.
	 */
	private Activity activity;
	private TextView changelogView;
	private GridView iconGrid;
	private Button closeButton;
	private int columnWidth;
	/**
	 * A new task is created on each icon-path call to c, because an AsyncTask instance can only be
	 * executed once.
	 */
	private IconLoadTask loadTask;

	public ChangelogDialog() {
		activity = MainActivity.activity;
	}

	@Override
	public final Dialog c(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(i());
		LayoutInflater inflater = i().getLayoutInflater();
		// Inflated with no parent, and the builder takes it as the dialog's whole content.
		View view = inflater.inflate(R.layout.dialog_changelog, null, false);

		// Prime
		builder.setView(view);

		// Resolve icons or not.
		if (j().getInteger(R.integer.changelogicons) == 0) {

			// Find the view
			if (view != null) {
				// Both branches look up the same three views because the close button is wired
				// after the branch in either case.
				changelogView = (TextView) view.findViewById(R.id.changelog);
				iconGrid = (GridView) view.findViewById(R.id.icon_grid);
				closeButton = (Button) view.findViewById(R.id.changelog_close);
			}

			// Set the column widths
			if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("small") && (ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("mdpi"))) {
				// Widths are in pixels. The branch is picked by a case-insensitive match of
				// screenSizeName against size names and of densityName against density names. It falls back
				// to 96 when nothing matches.
				columnWidth = 48;
			} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && (ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("mdpi"))) {
				columnWidth = 72;
			} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && ThemeUtils.densityName(activity).equalsIgnoreCase("xhdpi")) {
				columnWidth = 96;
			} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("normal") && ThemeUtils.densityName(activity).equalsIgnoreCase("xxhdpi")) {
				// Branches are tried in order and the first match wins: a normal xxhdpi screen
				// fails the three earlier tests on density, matches here and gets 144.
				columnWidth = 144;
			} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("large") && ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi")) {
				columnWidth = 72;
			} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("large") && (ThemeUtils.densityName(activity).equalsIgnoreCase("xxhdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi"))) {
				columnWidth = 96;
			} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("xlarge") && ThemeUtils.densityName(activity).equalsIgnoreCase("hdpi")) {
				columnWidth = 96;
			} else if (ThemeUtils.screenSizeName(activity).equalsIgnoreCase("xlarge") && (ThemeUtils.densityName(activity).equalsIgnoreCase("xxhdpi") || ThemeUtils.densityName(activity).equalsIgnoreCase("xhdpi"))) {
				columnWidth = 144;
			} else
				columnWidth = 96;

			// Changelog dialog setup
			changelogView.setText(ChangelogText.getText(i()));

			// GridView setup
			int columnCount = j().getInteger(R.integer.column_count_icon);
			// The column count comes from the column_count_icon integer resource, so it can differ
			// by resource qualifier.
			iconGrid.setNumColumns(columnCount);
			iconGrid.setColumnWidth(columnWidth);
			// With stretching on, columns widen to share any spare row width, so columnWidth is a
			// starting width rather than a fixed one.
			iconGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

			loadTask = new IconLoadTask(iconGrid);
			// This must come before execute, because the background work reads resources through
			// this activity.
			loadTask.setActivity(i());
			loadTask.execute();

		} else {
			// Find the views
			if (view != null) {
				// On this path the grid is looked up only so it can be hidden.
				changelogView = (TextView) view.findViewById(R.id.changelog);
				iconGrid = (GridView) view.findViewById(R.id.icon_grid);
				closeButton = (Button) view.findViewById(R.id.changelog_close);
			}

			// Hide the grid
			iconGrid.setVisibility(View.GONE);

			// Changelog dialog setup
			changelogView.setText(ChangelogText.getText(i()));
		}
		// Close button
		closeButton.setOnClickListener(new ChangelogCloseListener(this));

		// Return
		return builder.create();
	}
}
