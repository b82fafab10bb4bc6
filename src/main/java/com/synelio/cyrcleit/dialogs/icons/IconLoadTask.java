/*
 * Resolves the names in the icon_pack_new string array to drawable ids off the main thread, then
 * hands them to the grid in a new IconAdapter on the main thread. setActivity must be called
 * before execute, since the background work reads resources through the activity.
 */
package com.synelio.cyrcleit.dialogs.icons;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.GridView;

import com.synelio.cyrcleit.R;

import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

	private ArrayList icons;
	private GridView gridView;
	private Activity activity;

	public IconLoadTask(GridView grid) {
		gridView = grid;
	}

	@Override
	protected final Object doInBackground(Object[] params) {

		icons = new ArrayList();
		String[] iconArray = activity.getResources().getStringArray(R.array.icon_pack_new);
		for (String icon : iconArray) {
			String drawableName = "drawable/" + icon;
			// For example, "abc" becomes "drawable/abc" and is looked up in the app's own package.
			// The type is already in the name, so the type argument is null.
			int resourceId = activity.getResources().getIdentifier(drawableName, null, activity.getPackageName());

			// getIdentifier returns 0 for an unknown name, so such names are skipped rather than
			// added.
			if (resourceId != 0) {
				icons.add(resourceId);
			}
		}
		return icons;
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<Integer> icons = (ArrayList<Integer>) result;
		gridView.setAdapter(new IconAdapter(activity, icons));
	}

	@Override
	protected final void onPreExecute() {}

	public final void setActivity(Activity a) {
		activity = a;
	}
}
