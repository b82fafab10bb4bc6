/*
 * Lists the dock icon resource ids from ThemeUtils.docks() through an IconGridAdapter built with
 * this fragment. d(Bundle) loads the list and the iconPickerMode flag, and getItemView binds each
 * recycled row, attaching a DockApplyListener that carries that row's id when in picker mode.
 * e(Bundle) writes the list and position into the saved state.
 */
package com.synelio.cyrcleit.fragment.icons;

import android.os.Bundle;
import android.support.v4.a.K;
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
import com.synelio.cyrcleit.util.ThemeUtils;

import java.util.ArrayList;

public final class DocksFragment extends K implements TrackedFragment 
{
	private ArrayList icons;
	private IconGridAdapter adapter;
	private Boolean useDialog;
	/**
	 * Starts at -1, and e(Bundle) writes it to the saved state under docks_position.
	 */
	private int position = -1;
	
	@Override
	public final void d()
	{
		super.d();
		ThemeApp.getTracker().a(M.b().a(
				"&cd", //$NON-NLS-1$
				"Icons_docks" //$NON-NLS-1$
		).a());
	}
	
	@Override
	public final View a(LayoutInflater lfi, ViewGroup vg, Bundle b) 
	{
		return lfi.inflate(R.layout.activity_docks_list_base, null);
	}
	
	@Override
	public final void d(Bundle savedInstanceState) 
	{
		super.a(savedInstanceState);
		useDialog = ThemeUtils.iconPickerMode;
		icons = ThemeUtils.docks();
		adapter = new IconGridAdapter(this, i().getBaseContext(), icons);
		a(adapter);
		// The item click listener on b() is cleared, so in picker mode taps go to the image
		// listeners set in getItemView.
		b().setOnItemClickListener(null);
	}
	
	@Override
	public final void e(Bundle state) 
	{
		// icons is null until d(Bundle) has run, so nothing is saved before then; the ArrayList is
		// stored as a Serializable.
		if(icons != null)
		{
			state.putSerializable("docks_cache", icons); //$NON-NLS-1$
			state.putInt("docks_position", position); //$NON-NLS-1$
		}
		super.e(state);
	}
	
	@Override
	public final View getItemView(final int position, final View convertView)
	{
		final DockHolder holder;
		final ViewGroup container = null;
		View v;
		
		if (convertView == null) 
		{
			v = LayoutInflater.from(i()).inflate(R.layout.activity_docks_list, container, false);
			holder = new DockHolder();
			holder.image = (ImageView) v.findViewById(R.id.wp_thumb);
			holder.progress = (ProgressBar) v.findViewById(R.id.progress);
			v.setTag(holder);
		}
		else 
		{
			v = convertView;
			holder = (DockHolder) v.getTag();
		}

		// Each element must be an Integer drawable id, and any other type fails this cast.
		final Integer icon = (Integer) icons.get(position);
		holder.progress.setVisibility(View.GONE);
		holder.image.setImageResource(icon);
		
		// useDialog is read once in d(Bundle), so all rows agree; when it is false, no click
		// listener is attached.
		if (useDialog) 
		{
			holder.image.setOnClickListener(new DockApplyListener(this, icon));
		}
		return v;
	}
}
