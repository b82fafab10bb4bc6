/*
 * Turns a card's package name into that app's icon bitmap. A BitmapDrawable gives up its own
 * bitmap; any other drawable is drawn onto a new ARGB_8888 bitmap of its intrinsic size. An
 * unknown package yields null.
 */
package com.synelio.cyrcleit.fragment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import it.gmariotti.cardslib.library.a.j;

final class AppIconProvider implements j {

	private IconRequestCard card;

	AppIconProvider(IconRequestCard card) {
		this.card = card;
	}

	@Override
	public String a() {
		// a() keys the icon by the card's package name, read at call time rather than when the
		// provider was built.
		return card.packageName;
	}

	@Override
	public Bitmap b() {
		PackageManager packageManager = card.e.getPackageManager();

		Bitmap b;

		try {
			Drawable d = packageManager.getApplicationIcon(card.packageName);

			if (d instanceof BitmapDrawable) {
				b = ((BitmapDrawable) d).getBitmap();
			}
			else {
				b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(b);
				d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				d.draw(canvas);
			}
		}
		catch (PackageManager.NameNotFoundException e) {
			b = null;
		}

		return b;
	}
}
