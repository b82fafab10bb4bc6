/*
 * Only the two progress counts reach the callback; the image URI and view are dropped, and updates
 * are ignored while the callback is null.
 */
package com.synelio.cyrcleit.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

// Forwards image loading progress to the fragment's callback
final class CropProgressForwarder implements ImageLoadingProgressListener {
	
	private WallpaperFullFragment cropFragment;
	
	CropProgressForwarder(WallpaperFullFragment fragment) {
		cropFragment = fragment;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int back, int front) {
		if (cropFragment.callback != null) 
		{
			// The library passes current and total byte counts in that order.
			cropFragment.callback.onImageProgress(back, front);
        }
	}

}
