/*
 * Adapter for the icon-request card list. Opening contextual action mode inflates the icon_request
 * menu and stores the mode on the fragment, which can finish it later. The send item starts an
 * ExportTask, and checking a card is mirrored into the fragment's infoList through the card's id.
 */
package com.synelio.cyrcleit.fragment;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.synelio.cyrcleit.R;

import it.gmariotti.cardslib.library.a.a_2;
import it.gmariotti.cardslib.library.a.e;

import java.util.List;

public final class IconRequestCardAdapter extends e {

	private IconRequestFragment fragment;

	public IconRequestCardAdapter(IconRequestFragment frag, Context context, List<a_2> cards) {
		super(context, cards);
		fragment = frag;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		super.onCreateActionMode(mode, menu);
		fragment.actionMode = mode;
		MenuInflater inflater = mode.getMenuInflater();

		inflater.inflate(R.menu.icon_request, menu);

		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false reports that the menu needs no change when the mode is prepared.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

		boolean ret = false;

		if (item.getItemId() == R.id.menu_send) {
			// Each send click starts a fresh task; the action mode stays open because it is not
			// finished here.
			new ExportTask(fragment).execute();

			ret = true;
		}

		return ret;
	}

	// The card id is its position in the fragment's info list
	@Override
	public void a(boolean isChecked, a_2 parent) {
		if (isChecked) 		 fragment.infoList.get(Integer.valueOf(parent.m())).setSelected(false);
		else {
			fragment.infoList.get(Integer.valueOf(parent.m())).setSelected(true);
		}
	}
}
