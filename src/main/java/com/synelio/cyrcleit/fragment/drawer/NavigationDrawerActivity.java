/*
 * Base activity that builds two drawer lists from the subclass's DrawerConfig. onCreate asks for
 * the config once, sets the layout, finds the drawer layout and both lists, and gives each list
 * its adapter and tap handler before enabling the home button. The toggles and the tap handler all
 * end in describeHomeButton, so the home button's description follows the left drawer's state.
 */
package com.synelio.cyrcleit.fragment.drawer;

import android.os.Bundle;
import android.support.v4.a.t;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Activity with a left and a right drawer list, built from getDrawerConfig(). A tap on a row
 * closes its drawer (the list checks the row) and passes the item's id to onDrawerItemSelected.
 * As a drawer toggle does, the action bar's home button opens or closes the left drawer on every
 * screen and is described by the config's open or close description.
 */
public abstract class NavigationDrawerActivity extends t
{
	protected DrawerLayout drawerLayout;
	protected ListView leftDrawerList;
	protected ListView rightDrawerList;
	private DrawerConfig config;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Called before any view exists, so a subclass must build the config without touching
		// views; it is kept for describeHomeButton.
		config = getDrawerConfig();
		setContentView(config.getMainLayout());
		drawerLayout = (DrawerLayout) findViewById(config.getDrawerLayoutId());
		leftDrawerList = (ListView) findViewById(config.getLeftDrawerId());
		rightDrawerList = (ListView) findViewById(config.getRightDrawerId());
		setUpDrawer(leftDrawerList, config.getLeftAdapter());
		setUpDrawer(rightDrawerList, config.getRightAdapter());
		// getActionBar is used as returned, so the activity's theme must provide an action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// Runs after onRestoreInstanceState, so the description matches the drawer state at that
		// point.
		describeHomeButton();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// Other items go to the superclass; home always toggles the left drawer and consumes the
		// event.
		if (item.getItemId() != android.R.id.home)
			return super.onOptionsItemSelected(item);
		toggleLeftDrawer();
		return true;
	}

	protected abstract DrawerConfig getDrawerConfig();

	public abstract void onDrawerItemSelected(int drawerItemId);

	public void toggleLeftDrawer()
	{
		toggle(leftDrawerList);
	}

	public void toggleRightDrawer()
	{
		toggle(rightDrawerList);
	}

	private void toggle(final View drawer)
	{
		if (drawerLayout.isDrawerOpen(drawer))
			drawerLayout.closeDrawer(drawer);
		else
			drawerLayout.e(drawer);
		describeHomeButton();
	}

	/** Tells what the home button does now: close the left drawer when it is open, else open it. */
	private void describeHomeButton()
	{
		getActionBar().setHomeActionContentDescription(drawerLayout.isDrawerOpen(leftDrawerList)
				? config.getDrawerCloseDesc() : config.getDrawerOpenDesc());
	}

	private void setUpDrawer(final ListView list, final ListAdapter adapter)
	{
		list.setAdapter(adapter);
		// Single choice lets the list keep the tapped row checked as the current selection.
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
			{
				// The drawer closes before the callback, and the description is refreshed from the
				// left drawer even when the right list was tapped.
				drawerLayout.closeDrawer(list);
				describeHomeButton();
				// The clicked item must be a DrawerItem or this cast throws; its id, not the row
				// position, reaches the subclass.
				onDrawerItemSelected(((DrawerItem) parent.getItemAtPosition(position)).getId());
			}
		});
	}
}
