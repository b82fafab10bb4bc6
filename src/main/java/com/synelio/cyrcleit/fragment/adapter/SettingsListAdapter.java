/*
 * ArrayAdapter for two-line settings rows. Each row shows firstLines and secondLines at the same
 * position in the firstLine and secondLine text views.
 */
package com.synelio.cyrcleit.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.synelio.cyrcleit.R;

public final class SettingsListAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] firstLines;
    private final String[] secondLines;

    public SettingsListAdapter(Context context, String[] firstLines, String[] secondLines) {
        // The base adapter is given only firstLines, so the row count is firstLines.length.
        super(context, R.layout.fragment_settings_list_item, firstLines);
        this.context = context;
        this.firstLines = firstLines;
        this.secondLines = secondLines;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row; convertView is not read.
        View rowView = inflater.inflate(R.layout.fragment_settings_list_item, parent, false);
        if (rowView != null) {
            TextView firstLine = (TextView) rowView.findViewById(R.id.firstLine);
            TextView secondLine = (TextView) rowView.findViewById(R.id.secondLine);
            firstLine.setText(firstLines[position]);
            // secondLines must be at least as long as firstLines, or this throws
            // ArrayIndexOutOfBoundsException.
            secondLine.setText(secondLines[position]);
        }
        return rowView;
    }
}
