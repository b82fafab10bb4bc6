package com.synelio.cyrcleit.fragment.icons;

import android.support.v4.d.a;
import android.view.View;

/**
 * On a tap, hands the icon id to a.a together with the fragment's i().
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
		StringBuilder sb = new StringBuilder();
		sb.append(iconId); 
		a.a(this.fragment.i(), iconId);
	}
}
