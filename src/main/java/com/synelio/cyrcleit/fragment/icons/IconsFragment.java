/*
 * Grid fragment that shows the icon resource ids passed to its constructor, binding them cell by
 * cell in getItemView through an IconGridAdapter. d(Bundle) reads ThemeUtils.iconPickerMode once
 * and sets up the grid. Each bound cell's overlay then gets an IconApplyListener in picker mode or
 * an IconNameListener otherwise, both carrying that cell's icon id.
 */
package com.synelio.cyrcleit.fragment.icons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.b.a.a.a.M;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.fragment.icons.grid.adapter.IconGridAdapter;
import com.synelio.cyrcleit.fragment.icons.grid.adapter.TrackedFragment;
import com.synelio.cyrcleit.icons.core.IconGridFragment;
import com.synelio.cyrcleit.util.ThemeUtils;

import java.util.ArrayList;

public final class IconsFragment extends IconGridFragment implements TrackedFragment
{
	private ArrayList icons;
	private IconGridAdapter adapter;
	private Boolean useDialog;
	
	public IconsFragment() 
	{
		// Do nothing
	}
	
	/**
	 * This is the only place icons is set; the no-argument constructor leaves it null, and
	 * d(Bundle) passes it on unchanged.
	 */
	public IconsFragment(final ArrayList icons) 
	{
		this.icons = icons;
	}
	
	@Override
	public final void d()
	{
		super.d();
		ThemeApp.getTracker().a(M.b().a(
				"&cd", //$NON-NLS-1$
				"Icons_base" //$NON-NLS-1$
		).a());
	}
	 
	@Override
	public final void a(final Bundle savedInstanceState) 
	{
		super.a(savedInstanceState);
	}
	
	@Override
	public final void d(final Bundle savedInstanceState) 
	{
		super.d(savedInstanceState);
		useDialog = ThemeUtils.iconPickerMode;
		adapter = new IconGridAdapter(this, i().getBaseContext(), icons);
		// The column count is read from the integer resource column_count_icon rather than fixed
		// in code.
		getGridView().setNumColumns(j().getInteger(R.integer.column_count_icon));
		setGridAdapter(adapter);
		// Item clicks on the grid are cleared because each cell's overlay listener handles taps.
		getGridView().setOnItemClickListener(null);
		p().findViewById(R.id.pending).setVisibility(View.GONE);
	}
	
	@Override
	public final View getItemView(final int position, final View convertView) 
	{
		final ViewGroup container = null;
		View v;
		final IconHolder holder;
		if (convertView == null) 
		{
			v = LayoutInflater.from(i()).inflate(R.layout.fragment_icons_grid, container, false);
			holder = new IconHolder();
			holder.image = (ImageView) v.findViewById(R.id.wp_thumb);
			holder.progress = (ProgressBar) v.findViewById(R.id.progress);
			holder.overlay = v.findViewById(R.id.overlay);
			v.setTag(holder);
		}
		else 
		{
			v = convertView;
			holder = (IconHolder) v.getTag();
		}

		// Each element must be an Integer drawable id, and any other type fails this cast.
		final Integer icon = (Integer) icons.get(position);
		holder.progress.setVisibility(View.GONE);
		holder.image.setImageResource(icon);
		
		// A new listener is made on every bind and replaces the one a recycled view held, so a tap
		// always uses the id of the icon now shown.
		if (useDialog) 
		{
			holder.overlay.setOnClickListener(new IconApplyListener(this, icon));
		}
		else 
		{
			holder.overlay.setOnClickListener(new IconNameListener(this, icon));
		}
		return v;
	}
}
