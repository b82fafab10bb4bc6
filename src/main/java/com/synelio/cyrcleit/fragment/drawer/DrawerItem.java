/*
 * Contract for rows shown by DrawerAdapter, whose getViewType picks the layout.
 */
package com.synelio.cyrcleit.fragment.drawer;

public interface DrawerItem
{
	public int getId();
	
	public int getViewType();
	
	public boolean isVisible();
	
	public boolean isSelectable();
	
	public String getLabel();
}
