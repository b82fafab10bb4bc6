/*
 * Supplies one square ImageView per drawable id to a grid, reusing a recycled view whenever one is
 * given.
 */
package com.synelio.cyrcleit.dialogs.icons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class IconAdapter extends BaseAdapter {

	private Context context;
	/**
	 * A raw list of Integer drawable ids. getView casts each element, so any other type throws
	 * ClassCastException.
	 */
	private ArrayList icons;

	public IconAdapter(Context context, ArrayList icons) {
		this.context = context;
		this.icons = icons;
	}

	@Override
	public final int getCount() {
		return icons.size();
	}

	@Override
	public final Object getItem(int position) {
		return icons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView iconView;

		// Size, scale and padding are set only on new views, because a recycled view already has
		// them.
		if (convertView == null) {
			iconView = new ImageView(context);
			// A fixed 144 by 144 pixels, independent of the grid's column width.
			iconView.setLayoutParams(new AbsListView.LayoutParams(144, 144));
			iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iconView.setPadding(10, 10, 10, 10);
		} else {
			iconView = (ImageView) convertView;
		}
		iconView.setImageResource((Integer) icons.get(position));

		return iconView;
	}
}
