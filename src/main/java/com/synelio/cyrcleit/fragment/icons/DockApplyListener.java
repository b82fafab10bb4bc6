package com.synelio.cyrcleit.fragment.icons;

import android.view.View;

import com.synelio.cyrcleit.util.ThemeUtils;

/**
 * On a tap, passes the dock icon id to ThemeUtils.returnIcon together with the fragment's i().
 */
final class DockApplyListener implements View.OnClickListener 
{
	private DocksFragment fragment;
	private Integer iconId;
	
	DockApplyListener(final DocksFragment fragment, final Integer iconId) 
	{
		this.fragment = fragment;
		this.iconId = iconId;
	}

	@Override
	public final void onClick(final View v) 
	{
		ThemeUtils.returnIcon(fragment.i(), iconId);
	}
}
