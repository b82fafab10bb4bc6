package com.synelio.cyrcleit.fragment.icons;

import android.support.v4.d.a;
import android.view.View;

/**
 * On a tap, passes the dock icon id to a.a together with the fragment's i().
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
		a.a(fragment.i(), iconId);
	}
}
