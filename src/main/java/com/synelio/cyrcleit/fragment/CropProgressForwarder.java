package com.synelio.cyrcleit.fragment;

// Forwards image loading progress to the fragment's callback
final class CropProgressForwarder implements com.d.a.b.a.e {
	
	private WallpaperFullFragment cropFragment;
	
	CropProgressForwarder(WallpaperFullFragment fragment) {
		cropFragment = fragment;
	}

	/**
	 * Does nothing when no callback is attached; back and front are passed through unchanged.
	 */
	@Override
	public final void a(int back, int front) {
		if (cropFragment.callback != null) 
		{
			cropFragment.callback.onImageProgress(back, front);
        }
	}

}
