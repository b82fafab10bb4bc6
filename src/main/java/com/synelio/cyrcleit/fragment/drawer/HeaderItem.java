/*
 * Drawer header row of view type 2, built only through create; it stores a title, reports id 0 and
 * is neither visible nor selectable, so DrawerAdapter disables its row.
 */
package com.synelio.cyrcleit.fragment.drawer;

public final class HeaderItem implements DrawerItem
{
	private String title;
	
	private HeaderItem()
	{
		// Do nothing
	}
	
	public static HeaderItem create(final String title)
	{
		final HeaderItem item = new HeaderItem();
		item.title = title;
		return item;
	}

	@Override
	public final int getViewType() 
	{
		return 2;
	}

	@Override
	public final int getId() 
	{
		return 0;
	}

	@Override
	public final boolean isVisible() 
	{
		return false;
	}

	@Override
	public final boolean isSelectable() 
	{
		return false;
	}

	@Override
	public final String getLabel() 
	{
		return title;
	}
}
