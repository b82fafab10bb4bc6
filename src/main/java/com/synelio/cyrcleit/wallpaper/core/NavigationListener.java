/*
 * A single-method callback that takes the picked item's list position and its id.
 */
package com.synelio.cyrcleit.wallpaper.core;

/**
 * Called when an item of the action bar's navigation list is picked.
 */
public interface NavigationListener {

    boolean onNavigationItemSelected(int itemPosition, long itemId);
}
