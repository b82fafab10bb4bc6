/*
 * Supplies one ImageView per dock icon to a list or grid. The constructor resolves each name in
 * the dock_pack string array to a drawable resource id of the app's package, and getView sets the
 * id at a position as that view's background. Positions, item ids and stored ids line up one to
 * one.
 */
package com.synelio.cyrcleit.docks;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.synelio.cyrcleit.R;

import java.util.ArrayList;

final class DockAdapter extends BaseAdapter {

    /**
     * Holds Integer drawable ids in array order; getView casts each one back to Integer.
     */
    private ArrayList icons = new ArrayList();
    private Docks dock;

    public DockAdapter(Docks drawer) {
        this.dock = drawer;
        Resources resources = this.dock.getResources();
        final String packageName = this.dock.getApplication().getPackageName();
        loadDockIcons(resources, packageName,  R.array.dock_pack);
    }

    @Override
    public final int getCount() {
        return this.icons.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.icons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled view keeps its fill-width, wrap-height layout params, so only the background
        // changes.
        if (convertView == null) {
            convertView = new ImageView(this.dock);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        convertView.setBackgroundResource((Integer) this.icons.get(position));
        return convertView;
    }

    private void loadDockIcons(Resources resources, String packageName, int id) {
        for (String s : resources.getStringArray(R.array.dock_pack)) {
            // A name with no matching drawable gives identifier 0 and is skipped, so positions
            // count only the names that resolve.
            if (resources.getIdentifier(s, "drawable", packageName) != 0) {
                int i = resources.getIdentifier(s, "drawable", packageName);
                if (i != 0) {
                    icons.add(i);
                }
            }
        }
    }
}
