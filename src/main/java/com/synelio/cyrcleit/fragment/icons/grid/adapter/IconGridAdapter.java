/*
 * Grid adapter whose data is a raw list of icon entries and whose cells come from the
 * TrackedFragment passed in.
 */
package com.synelio.cyrcleit.fragment.icons.grid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list of icon drawable ids; the fragment builds each cell.
 */
public final class IconGridAdapter extends BaseAdapter
{
	private TrackedFragment fragment;
	/**
	 * Held by reference, so later changes to the caller's list show after notifyDataSetChanged;
	 * getItem returns its raw elements.
	 */
	private ArrayList icons;

	/**
	 * The context is not needed: the fragment inflates the cells with its own activity.
	 */
	public IconGridAdapter(final TrackedFragment fragment, final Context context, final ArrayList icons)
	{
		this.fragment = fragment;
		this.icons = icons;
	}

	@Override
	public final int getCount()
	{
		return icons.size();
	}

	@Override
	public final Object getItem(final int position)
	{
		return icons.get(position);
	}

	@Override
	public final long getItemId(final int position)
	{
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
		// Hands the position and recycled view to the fragment, which decides how the cell is
		// built or reused.
		return fragment.getItemView(position, convertView);
	}
}
