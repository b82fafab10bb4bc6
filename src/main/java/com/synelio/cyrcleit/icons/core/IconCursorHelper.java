/*
 * Serves IconSuggestionProvider with MatrixCursors built from the union of the six ThemeUtils icon
 * sections. Both queries rebuild that union on every call and name icons through a static
 * application context, so a helper must be constructed, as the provider does in onCreate, before
 * either static query runs.
 */
package com.synelio.cyrcleit.icons.core;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import com.synelio.cyrcleit.util.ThemeUtils;

import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Builds search-suggestion rows for the icons of the six sections: the icon's name (its drawable
 * name with spaces for underscores), its drawable id as the suggestion icon, and the content Uri
 * that MainActivity receives when the suggestion is picked.
 */
public final class IconCursorHelper
{
	/**
	 * Column order must match the values in addRow: row id, label, icon, and the Uri handed back
	 * when the suggestion is chosen.
	 */
	private static final String[] COLUMNS = {
			BaseColumns._ID,
			SearchManager.SUGGEST_COLUMN_TEXT_1,
			SearchManager.SUGGEST_COLUMN_ICON_1,
			SearchManager.SUGGEST_COLUMN_INTENT_DATA
	};

	/**
	 * Application context the static queries resolve names with; set by the constructor.
	 */
	private static Context context;

	public IconCursorHelper(final Context context)
	{
		// Keeps the application context so the static field does not hold on to a shorter-lived
		// context.
		IconCursorHelper.context = context.getApplicationContext();
	}

	/**
	 * A cursor on the row of the icon with this drawable id, already on that row; empty when the
	 * id is not one of the section icons.
	 */
	public static Cursor queryIcon(final int id)
	{
		final MatrixCursor cursor = new MatrixCursor(COLUMNS);
		// Membership in the union keeps an id that is not a section icon from reaching
		// getResourceEntryName.
		if (sectionIcons().contains(id))
		{
			addRow(cursor, id);
		}
		// Moving to the first row lets callers read the row at once; on an empty cursor the move
		// just returns false.
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * The icons whose name contains the text, ignoring case.
	 */
	static Cursor searchIcons(final String text)
	{
		// Lowercasing both sides with Locale.ROOT keeps the match independent of the device
		// locale; an empty text matches every icon.
		final String wanted = text.toLowerCase(Locale.ROOT);
		final MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (final Integer id : sectionIcons())
		{
			if (iconName(id).toLowerCase(Locale.ROOT).contains(wanted))
			{
				addRow(cursor, id);
			}
		}
		return cursor;
	}

	private static LinkedHashSet<Integer> sectionIcons()
	{
		// LinkedHashSet drops ids listed in more than one section, so each icon appears once, and
		// keeps section order for the results.
		final LinkedHashSet<Integer> icons = new LinkedHashSet<Integer>();
		icons.addAll(ThemeUtils.iconsSection1());
		icons.addAll(ThemeUtils.iconsSection2());
		icons.addAll(ThemeUtils.iconsSection3());
		icons.addAll(ThemeUtils.iconsSection4());
		icons.addAll(ThemeUtils.iconsSection5());
		icons.addAll(ThemeUtils.iconsSection6());
		return icons;
	}

	private static String iconName(final int id)
	{
		// e.g. an entry named camera_app is shown as "camera app".
		return context.getResources().getResourceEntryName(id).replace('_', ' ');
	}

	private static void addRow(final MatrixCursor cursor, final int id)
	{
		// The drawable id fills both the row id and the icon column; the last value is the Uri the
		// provider's icon branch resolves back to this row.
		cursor.addRow(new Object[] {
				id,
				iconName(id),
				id,
				"content://" + IconSuggestionProvider.AUTHORITY + "/icon/" + id
		});
	}
}
