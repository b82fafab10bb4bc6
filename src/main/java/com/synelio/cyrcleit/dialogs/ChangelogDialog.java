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

/**
 * Changelog dialog. When the changelogicons integer resource is 0 it also shows a grid of icons
 * loaded off the UI thread; otherwise the grid is hidden and only the text shows.
 */
public final class ChangelogDialog extends p {

	private Activity activity;
	private TextView changelogView;
	private GridView iconGrid;
	private Button closeButton;
	private int columnWidth;
	private IconLoadTask loadTask;

	public ChangelogDialog() {
		// Captured once at construction and used only for the size and density string checks
		// below.
		activity = MainActivity.activity;
	}

	@Override
	public final Dialog c(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(i());
		LayoutInflater inflater = i().getLayoutInflater();
		View view = inflater.inflate((R.layout.dialog_changelog), null, false);

		// Prime
		builder.setView(view);

		// Resolve icons or not.
		if (j().getInteger(R.integer.changelogicons) == 0) {

			// Find the view
			if (view != null) {
				changelogView = (TextView) view.findViewById(R.id.changelog);
				iconGrid = (GridView) view.findViewById(R.id.icon_grid);
				closeButton = (Button) view.findViewById(R.id.changelog_close);
			}

			// Set the column widths
			if (android.support.v4.d.a.l(activity).equalsIgnoreCase("small") && (android.support.v4.d.a.k(activity).equalsIgnoreCase("hdpi") || android.support.v4.d.a.k(activity).equalsIgnoreCase("mdpi"))) {
				// Widths are in pixels. The branch is picked by a case-insensitive match of l's
				// string against size names and of k's string against density names. It falls back
				// to 96 when nothing matches.
				columnWidth = 48;
			} else if (android.support.v4.d.a.l(activity).equalsIgnoreCase("normal") && (android.support.v4.d.a.k(activity).equalsIgnoreCase("hdpi") || android.support.v4.d.a.k(activity).equalsIgnoreCase("mdpi"))) {
				columnWidth = 72;
			} else if (android.support.v4.d.a.l(activity).equalsIgnoreCase("normal") && android.support.v4.d.a.k(activity).equalsIgnoreCase("xhdpi")) {
				columnWidth = 96;
			} else if (android.support.v4.d.a.l(activity).equalsIgnoreCase("normal") && android.support.v4.d.a.k(activity).equalsIgnoreCase("xxhdpi")) {
				columnWidth = 144;
			} else if (android.support.v4.d.a.l(activity).equalsIgnoreCase("large") && android.support.v4.d.a.k(activity).equalsIgnoreCase("hdpi")) {
				columnWidth = 72;
			} else if (android.support.v4.d.a.l(activity).equalsIgnoreCase("large") && (android.support.v4.d.a.k(activity).equalsIgnoreCase("xxhdpi") || android.support.v4.d.a.k(activity).equalsIgnoreCase("hdpi"))) {
				columnWidth = 96;
			} else if (android.support.v4.d.a.l(activity).equalsIgnoreCase("xlarge") && android.support.v4.d.a.k(activity).equalsIgnoreCase("hdpi")) {
				columnWidth = 96;
			} else if (android.support.v4.d.a.l(activity).equalsIgnoreCase("xlarge") && (android.support.v4.d.a.k(activity).equalsIgnoreCase("xxhdpi") || android.support.v4.d.a.k(activity).equalsIgnoreCase("xhdpi"))) {
				columnWidth = 144;
			} else
				columnWidth = 96;

			// Changelog dialog setup
			changelogView.setText(ChangelogText.getText(i()));

			// GridView setup
			int columnCount = j().getInteger(R.integer.column_count_icon);
			iconGrid.setNumColumns(columnCount);
			// Columns stretch to fill the grid, so this width acts as a basis, not an exact size;
			// the column count comes from a resource and can vary per configuration.
			iconGrid.setColumnWidth(columnWidth);
			iconGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

			// The grid stays empty until the task finishes and sets its adapter. setActivity must
			// run before execute because the background work reads the activity.
			loadTask = new IconLoadTask(iconGrid);
			loadTask.setActivity(i());
			loadTask.execute();

		} else {
			// Find the views
			if (view != null) {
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
