package com.synelio.cyrcleit.fragment.drawer;

import com.d.a.a.b.a_2;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Delegates storage to another a_2 and also serves as a drawer section row of view type 0.
 */
public class UniqueItemList implements a_2, DrawerItem
{
	private a_2 delegate;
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
	public boolean a(Object key, Object value)
	{
		synchronized (delegate)
		{
			Object match = null;
			// The comparator, not equals, decides which element from g() counts as the same key.
			Iterator i = delegate.g().iterator();
			Object element;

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
				delegate.b(match);
			}
			return delegate.a(key, value);
		}
	}
	
	@Override
	public Object a(Object key)
	{
		return delegate.a(key);
	}

	@Override
	public void b(Object key)
	{
		delegate.b(key);
	}

	@Override
	public void f()
	{
		delegate.f();
	}

	@Override
	public Collection g()
	{
		return delegate.g();
	}
}
