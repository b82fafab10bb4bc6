// Stand-in for the cards library's card thumbnail (obfuscated name i): holds the source of the image.
package it.gmariotti.cardslib.library.a;

import android.content.Context;

public class i {

	j source;

	public i(Context context) {
	}

	public void a(j source) {
		this.source = source;
	}
}
