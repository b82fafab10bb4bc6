/*
 * Runs the icon-request export as an AsyncTask: the fragment's listener hears of the start, the
 * background step builds files and text, and the listener gets the text afterwards. For each
 * selected app the background step writes a PNG and an appfilter entry into filesPath and adds a
 * text block. It then zips filesPath into exportPath and deletes filesPath. It reads the
 * fragment's infoList and static paths and shares them with it.
 */
package com.synelio.cyrcleit.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;

import com.synelio.cyrcleit.util.AppInfo;
import com.synelio.cyrcleit.util.ThemeUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

final class ExportTask extends AsyncTask {

	private IconRequestFragment fragment;

	ExportTask(IconRequestFragment frag) {
		fragment = frag;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return buildExportContent();
	}

	@Override
	protected void onPostExecute(Object result) {
		// The fragment sets listener to null in c(), so the task may finish with no one to notify.
		if (fragment.listener != null)
			fragment.listener.onExportReady((StringBuilder) result);
	}

	@Override
	protected void onPreExecute() {
		if (fragment.listener != null)
			fragment.listener.onExportStart();
	}

	private StringBuilder buildExportContent() {
		ThemeUtils.isNetworkAvailable(fragment.i());

		File folder = new File(IconRequestFragment.filesPath);
		File exportFolder = new File(IconRequestFragment.exportPath + "/");
		// The whole export folder, older zips included, is removed before being recreated, so each
		// run leaves only the newest archive.
		fragment.deleteRecursive(exportFolder);

		folder.mkdirs();
		exportFolder.mkdirs();

		StringBuilder sb = new StringBuilder();
		StringBuilder formattedList = new StringBuilder();

		FileOutputStream out;
		ArrayList<AppInfo> selectedItemsList = new ArrayList();

		sb.append("Please add these apps to your list of request :\n\n");

		for (int i=0; i<fragment.infoList.size(); i++) {
			if (fragment.infoList.get(i).isSelected()) {

				// Example: title "My App", package com.x, class com.x.Main gives the comment line
				// <!-- My App --> and then <item component="ComponentInfo{com.x/com.x.Main}"
				// drawable="my_app"/>. Only spaces are replaced, so other punctuation passes into
				// the drawable name.
				formattedList.append("<!-- " + fragment.infoList.get(i).getTitle() + " -->\n<item component=\"ComponentInfo{" + fragment.infoList.get(i).getPackageName() + "/" + fragment.infoList.get(i).getClassName() + "}\" drawable=\"" + fragment.infoList.get(i).getTitle().replace(" ", "_").toLowerCase() + "\"/>\n");
				sb.append(fragment.infoList.get(i).getTitle() + "\n");
				sb.append("<!-- " + fragment.infoList.get(i).getTitle() + " -->\n<item component=\"ComponentInfo{" + fragment.infoList.get(i).getPackageName() + "/" + fragment.infoList.get(i).getClassName() + "}\" drawable=\"" + fragment.infoList.get(i).getTitle().replace(" ", "_").toLowerCase() + "\"/>\n");
				sb.append("https://play.google.com/store/apps/details?id=" + fragment.infoList.get(i).getPackageName() + "\n");
				sb.append("__________________\n\n");

				// The icon must be a BitmapDrawable here; any other drawable type makes the cast
				// throw.
				Bitmap bitmap = ((BitmapDrawable) fragment.infoList.get(i).getIcon()).getBitmap();

				// Failed PNG writes are swallowed, so the app still counts as selected and still
				// appears in the text and XML.
				try {
					out = new FileOutputStream(IconRequestFragment.filesPath + "/" + fragment.infoList.get(i).getTitle().replace(" ", "_").toLowerCase() + ".png");
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
					out.close();
				}
				catch (FileNotFoundException e) {
					}
				catch(IOException e) {
					}

				selectedItemsList.add(fragment.infoList.get(i));
			}
		}

		// With nothing selected no XML or zip is made, and the result is only the header line.
		if (!selectedItemsList.isEmpty()) {

			FileWriter fstream;

			try {
				fstream = new FileWriter(IconRequestFragment.filesPath + "/appfilter.xml");
				BufferedWriter writer = new BufferedWriter(fstream);
				writer.write(formattedList.toString());
				writer.close();
			} catch (Exception e) {
				// A null result reaches onExportReady as null, with filesPath left on disk.
				return null;
			}

			// The archive is named after the device and OS release, e.g. "hammerhead-5.0.zip";
			// filesPath sits inside exportPath, so the zip is written beside the folder being
			// zipped.
			IconRequestFragment.zipDirectory(IconRequestFragment.filesPath, true, IconRequestFragment.exportPath + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
			fragment.deleteRecursive(folder);
		}

		return sb;
	}
}
