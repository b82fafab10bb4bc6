/*
 * Renders drawer rows from a DrawerItem array, choosing a layout by each item's getViewType: 1 is
 * a menu row with label and icon, 0 a section label, and 2 a header layout with nothing bound.
 * Menu and section views keep a holder in their tag, so recycled views skip findViewById.
 */
package com.synelio.cyrcleit.fragment.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.cyrcleit.R;

public final class DrawerAdapter extends ArrayAdapter<DrawerItem>
{
	private LayoutInflater	inflater;
	
	public DrawerAdapter(final Context context, final int resource, final DrawerItem[] items) 
	{
		super(context, R.layout.activity_drawer_item_right, items);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * ListView keeps a separate pool of recycled views for each type, so the convertView passed to
	 * getView matches the item's type, which is what lets getView cast the tag to ItemHolder or
	 * SectionHolder without checking; item types must stay within 0 to 2 to fit this count.
	 */
	@Override
	public final int getViewTypeCount() 
	{
		return 3;
	}
	
	@Override
	public final int getItemViewType(final int position)
	{
		return getItem(position).getViewType();
	}

	/**
	 * Header and section items return false, so ListView does not treat those rows as clickable.
	 */
	@Override
	public final boolean isEnabled(int position)
	{
		return getItem(position).isSelectable();
	}
	
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) 
	{
		final DrawerItem item = getItem(position);
		View v = null;
		if (item.getViewType() == 1) 
		{
			// The cast relies on type 1 belonging to MenuItem2, just as type 0 below relies on
			// UniqueItemList.
			final MenuItem2 menuItem = (MenuItem2) item;
			ItemHolder holder = null;
			if (convertView == null) 
			{
				v = inflater.inflate(R.layout.activity_drawer_item_right, parent, false);
				final TextView label = (TextView) v.findViewById(R.id.navmenuitem_label);
				final ImageView icon = (ImageView) v.findViewById(R.id.navmenuitem_icon);
				
				holder = new ItemHolder();
				holder.label = label;
				holder.icon = icon;
				v.setTag(holder);
			}
			else
				 v = convertView;
			
			// holder is still null only when convertView was reused, so the tag set at inflation
			// is read back.
			if (holder == null)
				holder = (ItemHolder) v.getTag();
			holder.label.setText(menuItem.getLabel());
			holder.icon.setImageResource(menuItem.getIconRes());
		}
		else if (item.getViewType() == 0)
		{
			final UniqueItemList item2 = (UniqueItemList) item;
			SectionHolder holder = null;
			if (convertView == null) 
			{
				v = inflater.inflate(R.layout.activity_drawer_section, parent, false);
				final TextView label = (TextView) v.findViewById(R.id.navmenusection_label);
				holder = new SectionHolder();
				holder.label = label;
				v.setTag(holder);
			}
			else 
				v = convertView;
			
			if (holder == null) 
				holder = (SectionHolder) v.getTag();
			holder.label.setText(item2.getLabel());
		}
		else if (item.getViewType() == 2)
		{
			if (convertView == null) 
				v = inflater.inflate(R.layout.activity_drawer_header_right, parent, false);
			else 
				v = convertView;
		}
		return v;
	}
}
