/*
 * Callbacks invoked by the wallpaper fragment's tasks and progress forwarder; each shown call is
 * skipped when the fragment's callback is null.
 */
package com.synelio.cyrcleit.fragment;

import java.io.File;
import java.util.List;

public interface ImageSaveListener {
	/**
	 *  Provide callback methods.
	 */
    void onSaveStarted();

    void onImagesSaved(List imageUris);

    void onImageReady();

    void onImageProgress(int back, int front);
    
    void onImageFailed();
    
    void onFileSaved(File file);
    
    void onExportStarted();
}
