// Stand-in for the cards library's custom thumbnail source (obfuscated name j).
package it.gmariotti.cardslib.library.a;

import android.graphics.Bitmap;

public interface j {

	// A tag naming the image.
	String a();

	// The image, or null.
	Bitmap b();
}
