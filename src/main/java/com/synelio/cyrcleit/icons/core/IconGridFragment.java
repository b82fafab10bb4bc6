/*
 * Base icon page that inflates a shared grid layout and gives subclasses its GridView and a way to
 * set the grid's adapter.
 */
package com.synelio.cyrcleit.icons.core;

import android.os.Bundle;
import android.support.v4.a.q;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.synelio.cyrcleit.R;

/**
 * Base of the icon pages: a grid with a progress bar (id pending) over it, which the subclass
 * hides once its adapter is set.
 */
public abstract class IconGridFragment extends q
{
	@Override
	public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment system adds the returned view itself.
		return inflater.inflate(R.layout.fragment_icon_grid_base, container, false);
	}

	/**
	 * The grid of this fragment's view; needs the view, so call it from d(Bundle) on.
	 */
	public final GridView getGridView()
	{
		return (GridView) p().findViewById(R.id.grid);
	}

	public final void setGridAdapter(final ListAdapter adapter)
	{
		// Looks the grid up on every call, so it has the same precondition as getGridView.
		getGridView().setAdapter(adapter);
	}
}
