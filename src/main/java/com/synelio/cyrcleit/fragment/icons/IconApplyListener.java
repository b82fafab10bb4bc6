package com.synelio.cyrcleit.fragment.icons;

import android.view.View;

import com.synelio.cyrcleit.util.ThemeUtils;

/**
 * On a tap, hands the icon id to ThemeUtils.returnIcon together with the fragment's i().
 */
final class IconApplyListener implements View.OnClickListener
{
	private IconsFragment fragment;
	private Integer iconId;
	
	IconApplyListener(final IconsFragment fragment, final Integer iconId)
	{
		this.fragment = fragment;
		this.iconId = iconId;
	}
	
	@Override
	public final void onClick(final View v) 
	{
		ThemeUtils.returnIcon(this.fragment.i(), iconId);
	}
}
