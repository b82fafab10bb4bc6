/*
 * Selectable drawer menu row of view type 1, built only through create, which resolves the icon
 * name to a drawable resource id once so DrawerAdapter can set it directly.
 */
package com.synelio.cyrcleit.fragment.drawer;

import android.content.Context;

public final class MenuItem2 implements DrawerItem
{
	private int id;
	private String label;
	private int iconRes;
	private boolean visible;
	
	private MenuItem2()
	{
		// Do nothing
	}
	
	public static MenuItem2 create(final int id, final String label, final String icon, final boolean visible, final Context context)
	{
	    final MenuItem2 item = new MenuItem2();
	    item.id = id;
	    item.label = label;
	    // getIdentifier looks up a drawable with the name icon in the app's own package, and an
	    // unknown name yields 0.
	    item.iconRes = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
	    item.visible = visible;
	    return item;
		
	}
	
	@Override
	public final int getViewType() 
	{
		return 1;
	}

	@Override
	public final int getId() 
	{
		return id;
	}
	
	@Override
	public final boolean isVisible()	
	{
		return visible;
	}
	
	@Override
	public final boolean isSelectable() 
	{
		return true;
	}

	@Override
	public final String getLabel() 
	{
		return label;
	}
	
	public final int getIconRes()
	{
		return iconRes;
	}
}
