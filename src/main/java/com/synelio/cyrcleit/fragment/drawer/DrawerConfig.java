/*
 * Mutable settings holder that a NavigationDrawerActivity subclass fills in getDrawerConfig and
 * the activity reads once in onCreate. Every field starts at 0 or null; the layout and view ids
 * are used as given, so they must be set before the config is returned.
 */
package com.synelio.cyrcleit.fragment.drawer;

import android.widget.ListAdapter;

/**
 * What NavigationDrawerActivity builds its drawers from: the layout, the ids of the drawer
 * layout and of the two drawer lists, their adapters, and the descriptions of the home button
 * that opens or closes the left drawer.
 */
public final class DrawerConfig
{
	/**
	 * Layout passed to setContentView; it must contain the drawer layout and both lists.
	 */
	private int mainLayout;
	/**
	 * Looked up after setContentView, so the view must be inside mainLayout and be a DrawerLayout.
	 */
	private int drawerLayoutId;
	private int leftDrawerId;
	/**
	 * Must name a ListView, since the activity casts the found view and gives it the right
	 * adapter.
	 */
	private int rightDrawerId;
	private DrawerItem[] leftDrawerItems;
	private DrawerItem[] rightDrawerItems;
	private int drawerShadow;
	/**
	 * String resource for the home button while the left drawer is closed, telling what a tap will
	 * do.
	 */
	private int drawerOpenDesc;
	/**
	 * String resource for the home button while the left drawer is open.
	 */
	private int drawerCloseDesc;
	/**
	 * Its items must be DrawerItem objects, because a tap casts the clicked item to DrawerItem to
	 * read its id.
	 */
	private ListAdapter leftAdapter;
	/**
	 * Same DrawerItem rule as the left adapter.
	 */
	private ListAdapter rightAdapter;

	public final void setMainLayout(final int mainLayout)
	{
		this.mainLayout = mainLayout;
	}

	public final int getMainLayout()
	{
		return mainLayout;
	}

	public final void setDrawerLayoutId(final int drawerLayoutId)
	{
		this.drawerLayoutId = drawerLayoutId;
	}

	public final int getDrawerLayoutId()
	{
		return drawerLayoutId;
	}

	public final void setLeftDrawerId(final int leftDrawerId)
	{
		this.leftDrawerId = leftDrawerId;
	}

	public final int getLeftDrawerId()
	{
		return leftDrawerId;
	}

	public final void setRightDrawerId(final int rightDrawerId)
	{
		this.rightDrawerId = rightDrawerId;
	}

	public final int getRightDrawerId()
	{
		return rightDrawerId;
	}

	public final void setLeftDrawerItems(final DrawerItem[] leftDrawerItems)
	{
		this.leftDrawerItems = leftDrawerItems;
	}

	public final void setRightDrawerItems(final DrawerItem[] rightDrawerItems)
	{
		this.rightDrawerItems = rightDrawerItems;
	}

	public final void setDrawerShadow(final int drawerShadow)
	{
		this.drawerShadow = drawerShadow;
	}

	public final void setDrawerOpenDesc(final int drawerOpenDesc)
	{
		this.drawerOpenDesc = drawerOpenDesc;
	}

	public final int getDrawerOpenDesc()
	{
		return drawerOpenDesc;
	}

	public final void setDrawerCloseDesc(final int drawerCloseDesc)
	{
		this.drawerCloseDesc = drawerCloseDesc;
	}

	public final int getDrawerCloseDesc()
	{
		return drawerCloseDesc;
	}

	public final void setLeftAdapter(final ListAdapter leftAdapter)
	{
		this.leftAdapter = leftAdapter;
	}

	public final ListAdapter getLeftAdapter()
	{
		return leftAdapter;
	}

	public final void setRightAdapter(final ListAdapter rightAdapter)
	{
		this.rightAdapter = rightAdapter;
	}

	public final ListAdapter getRightAdapter()
	{
		return rightAdapter;
	}
}
