/*
 * Read-only content provider: query matches the Uri to either a text search or a single-icon
 * lookup and hands both to IconCursorHelper, while every write method refuses with
 * UnsupportedOperationException.
 */
package com.synelio.cyrcleit.icons.core;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * Search suggestions for the icons screen's SearchView (res/xml/searchable.xml), and the icon row
 * behind a picked suggestion's Uri (content://com.synelio.cyrcleit.icons/icon/<drawable id>).
 */
public final class IconSuggestionProvider extends ContentProvider
{
	/**
	 * Must equal the authority declared for this provider, and IconCursorHelper builds its
	 * suggestion Uris with it.
	 */
	public static final String AUTHORITY = "com.synelio.cyrcleit.icons";

	private static final int SEARCH = 1;
	private static final int ICON = 2;

	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static
	{
		MATCHER.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH);
		// The bare query path and the path with one trailing segment both count as search; the
		// segment carries the typed text.
		MATCHER.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH);
		// # matches only digits, so the ICON branch receives a numeric last segment.
		MATCHER.addURI(AUTHORITY, "icon/#", ICON);
	}

	@Override
	public boolean onCreate()
	{
		// Constructing the helper sets its static context before any query arrives; returning true
		// marks the provider as loaded.
		new IconCursorHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(final Uri uri, final String[] projection, final String selection,
			final String[] selectionArgs, final String sortOrder)
	{
		switch (MATCHER.match(uri))
		{
			case SEARCH:
				// The typed text is the last path segment; without one every icon matches.
				final String text = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : "";
				return IconCursorHelper.searchIcons(text);
			case ICON:
				return IconCursorHelper.queryIcon(Integer.parseInt(uri.getLastPathSegment()));
			default:
				throw new IllegalArgumentException("Unknown Uri: " + uri);
		}
	}

	@Override
	public String getType(final Uri uri)
	{
		// No MIME type is reported for any Uri.
		return null;
	}

	@Override
	public Uri insert(final Uri uri, final ContentValues values)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(final Uri uri, final String selection, final String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(final Uri uri, final ContentValues values, final String selection,
			final String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}
}
