/*
 * Writes the fragment's wallpaper as a JPEG into wallpaperDir on a background thread. onPreExecute
 * signals onExportStarted, doInBackground loads wallpaper.imageUrl through the shared image loader
 * and compresses it to disk, and onPostExecute hands the File to onFileSaved. wallpaperDir and
 * wallpaper are read outside any try, so they must be set before execute.
 */
package com.synelio.cyrcleit.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class ExportImageTask extends AsyncTask {
	
	private WallpaperFullFragment cropFragment;

	ExportImageTask(WallpaperFullFragment fragment) {
		cropFragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return exportImage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		File imageFile = (File) result;
		// A null callback simply drops the result.
		if (cropFragment.callback != null) 
		{
			cropFragment.callback.onFileSaved(imageFile);
        }
	}

	@Override
	protected final void onPreExecute() {
		if (cropFragment.callback != null) 
		{
			cropFragment.callback.onExportStarted();
        }

	}

	private File exportImage() {
		if (!cropFragment.wallpaperDir.exists()) {
			cropFragment.wallpaperDir.mkdirs();
		}
		// Example: name sunset gives sunset.jpg; an existing file of that name is deleted so the
		// new image replaces it.
		File imageFile = new File(cropFragment.wallpaperDir, cropFragment.wallpaper.name + ".jpg");
		if (imageFile.exists()) {
			imageFile.delete();
		}
		try {
			FileOutputStream fOut = new FileOutputStream(imageFile);
			// Decode size is capped by the wall_max_width and wall_max_height integer resources.
			ImageSize imagesize = new ImageSize(cropFragment.j().getInteger(R.integer.wall_max_width), cropFragment.j().getInteger(R.integer.wall_max_height));
			Bitmap bitmap = ThemeApp.getImageLoader().loadImageSync(cropFragment.wallpaper.imageUrl, imagesize, null);
			// A null bitmap from loadImageSync throws NullPointerException here, which the third
			// catch absorbs.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			com.a.a.d.a(e);
		} catch (IOException e) {

			e.printStackTrace();
			com.a.a.d.a(e);
		} catch (NullPointerException e) {

			e.printStackTrace();
			com.a.a.d.a(e);
		}
		//for versions compatibility
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// The two branches cover every SDK level: 18 and below broadcast ACTION_MEDIA_MOUNTED
			// for the directory, 19 and above ask the scanner for just the new file.
			Intent refresh = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://" + cropFragment.wallpaperDir.toString()));
			cropFragment.activity.sendBroadcast(refresh);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + imageFile.toString()));
			cropFragment.activity.sendBroadcast(intent);
		}
		// imageFile is returned even after a caught failure, so onFileSaved may receive an empty
		// or missing file.
		return imageFile;

	}

}
