package com.synelio.cyrcleit.fragment.drawer;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Delegates storage to another MemoryCache and also serves as a drawer section row of view type 0.
 */
public class UniqueItemList implements MemoryCache, DrawerItem
{
	private MemoryCache delegate;
	private Comparator comparator;
	
	private UniqueItemList()
	{
	}
	
	@Override
	public final int getViewType()
	{
		return 0;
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
		return null;
	}
	
	// Removes the first stored key the comparator treats as equal before storing the new entry
	@Override
	public boolean put(String key, Bitmap value)
	{
		synchronized (delegate)
		{
			String match = null;
			// The comparator, not equals, decides which element from keys() counts as the same key.
			Iterator<String> i = delegate.keys().iterator();
			String element;

			while (i.hasNext())
			{
				element = i.next();
				if (comparator.compare(key, element) == 0)
				{
					match = element;
					break;
				}
			}
			// At most one element is removed, because the scan stops at the first match.
			if (match != null)
			{
				delegate.remove(match);
			}
			return delegate.put(key, value);
		}
	}
	
	@Override
	public Bitmap get(String key)
	{
		return delegate.get(key);
	}

	@Override
	public Bitmap remove(String key)
	{
		return delegate.remove(key);
	}

	@Override
	public void clear()
	{
		delegate.clear();
	}

	@Override
	public Collection<String> keys()
	{
		return delegate.keys();
	}
}
