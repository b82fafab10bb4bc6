/*
 * On a tap, looks up the icon's name through IconCursorHelper and opens an IconDialog with the id
 * and that name, or shows a toast when the name can't be read.
 */
package com.synelio.cyrcleit.fragment.icons;

import android.app.SearchManager;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.synelio.cyrcleit.dialogs.IconDialog;
import com.synelio.cyrcleit.icons.core.IconCursorHelper;

final class IconNameListener implements View.OnClickListener 
{
	private IconsFragment fragment;
	private Integer iconId;
	
	IconNameListener(final IconsFragment fragment, final Integer iconId) 
	{
		this.fragment = fragment;
		this.iconId = iconId;
	}
	@Override
	public final void onClick(final View v)
	{
		new IconCursorHelper(fragment.i());
		final Cursor cursor = IconCursorHelper.queryIcon(iconId);
		
		try 
		{
			// Any exception while reading the name column or building and showing the dialog leads
			// to the toast instead.
			String name = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
			IconDialog iconDialog = new IconDialog(iconId, name);
			iconDialog.a(fragment.k(), "Dialog"); //$NON-NLS-1$
		}
		catch (Exception e) 
		{
			Toast.makeText(fragment.i(), "No name for this icon!", Toast.LENGTH_SHORT).show(); //$NON-NLS-1$
		}
		finally
		{
			// The cursor is closed on both the dialog path and the toast path.
			cursor.close();
		}
	}
}
