package com.synelio.cyrcleit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.synelio.cyrcleit.util.ThemeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

//Async task class
final class SaveImagesTask extends AsyncTask {

	private WallpaperFullFragment cropFragment;

	SaveImagesTask(WallpaperFullFragment fragment) {
		cropFragment = fragment;
	}

	/**
	 * Runs off the main thread, so it must not touch views; failures are shown through a posted
	 * Toast instead.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		return saveCroppedImages();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Never null. It holds either no Uris, if an IOException occurred, or exactly two.
		List imageUris = (List) result;
		if (cropFragment.callback != null) {
			cropFragment.callback.onImagesSaved(imageUris);
		}
	}

	@Override
	protected final void onPreExecute() {

		// Notify the callback that saving starts
		if (cropFragment.callback != null) {
			cropFragment.callback.onSaveStarted();
		}
	}

	// Executed on the background thread: saves the scaled bitmap and returns
	// the Uris of the saved image and of its crop file.
	private List saveCroppedImages() {
		List imageUris = new ArrayList();

		try {
			if (!cropFragment.wallpaperDir.exists()) {
				cropFragment.wallpaperDir.mkdirs();
			}
			File imageFile = new File(cropFragment.wallpaperDir,
					cropFragment.wallpaper.name + ".jpg");
			File cropFile = new File(cropFragment.wallpaperDir,
					cropFragment.wallpaper.name + "_crop.jpg");
			// The crop file is deleted only when the main file exists; a crop file left on its own
			// is kept.
			if (imageFile.exists()) {
				imageFile.delete();
				cropFile.delete();
			}
			OutputStream fOut = new FileOutputStream(imageFile);
			cropFragment.scaledBitmap.compress(
					Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
			// pass the filename as image uri to call activity
			Uri uri = Uri.parse("file://" + imageFile.toString());
			Uri cropUri = Uri.parse("file://" + cropFile.toString());

			// Callers rely on this order: index 0 is the main image, index 1 the crop file.
			imageUris.add(0, uri);
			imageUris.add(1, cropUri);

			// These static fields are written on the background thread, before onPostExecute runs.
			ThemeUtils.wallpaperHeight = cropFragment.scaledHeight;
			ThemeUtils.wallpaperWidth = cropFragment.scaledWidth;
		} catch (IOException e) {
			// Toasts have to be shown on the main thread
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(cropFragment.activity,
							"Something Went Wrong, Please Try Again!",
							Toast.LENGTH_SHORT).show();
				}
			});
			e.printStackTrace();
			com.a.a.d.a(e);
		}
		return imageUris;

	}

}
