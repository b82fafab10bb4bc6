/*
 * The fragment inflates fragment_wallpaper_list, finds its GridView and registers itself as both
 * click listeners on it. setWallpapers then fills the grid through an inner BaseAdapter. The
 * adapter only counts, indexes and numbers the list it was given, and hands each cell to the
 * subclass's createItemView with an inflater from the grid's context. A tap reaches
 * onWallpaperClicked with the cell position alone, so the subclass must map that position back to
 * its own data.
 */
package com.synelio.cyrcleit.wallpaper.core;

import android.os.Bundle;
import android.support.v4.a.q;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.synelio.cyrcleit.R;

import java.util.ArrayList;

/**
 * A fragment showing a grid of wallpapers. Subclasses build each cell in createItemView and
 * handle taps in onWallpaperClicked; long clicks go to onItemLongClick.
 */
public abstract class WallpaperListFragment extends q implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private GridView grid;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_list, container, false);
        grid = (GridView) view.findViewById(R.id.wallpaper_grid);
        grid.setOnItemClickListener(this);
        grid.setOnItemLongClickListener(this);
        return view;
    }

    /**
     * Shows the given WallpaperItems in the grid. Needs the view, so call it from d(Bundle) on.
     */
    public final void setWallpapers(ArrayList wallpapers) {
        // Each call installs a new adapter, and with it the grid redraws from scratch. The adapter
        // keeps the given list by reference.
        grid.setAdapter(new WallpaperAdapter(wallpapers));
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The method is final so subclasses cannot bypass it, and it drops the row id and view:
        // subclasses see only the position.
        onWallpaperClicked(position);
    }

    public abstract View createItemView(int position, View convertView, ViewGroup parent,
                                        LayoutInflater inflater);

    public abstract void onWallpaperClicked(int position);

    private final class WallpaperAdapter extends BaseAdapter {

        private final ArrayList wallpapers;

        WallpaperAdapter(ArrayList wallpapers) {
            this.wallpapers = wallpapers;
        }

        @Override
        public int getCount() {
            return wallpapers.size();
        }

        @Override
        public Object getItem(int position) {
            return wallpapers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so the same id can mean different wallpapers after
            // setWallpapers swaps the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is passed through, so createItemView may reuse a recycled cell instead
            // of inflating a new one.
            return createItemView(position, convertView, parent,
                    LayoutInflater.from(parent.getContext()));
        }
    }
}
