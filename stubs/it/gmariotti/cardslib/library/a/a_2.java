// Stand-in for the cards library's Card (obfuscated name a_2): the data of one card; the adapter e builds its view.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class a_2 {

	public Context e;

	final int innerLayout;
	private String id;
	i thumbnail;
	b_2 longClickListener;

	public a_2(Context context, int innerLayout) {
		this.e = context;
		this.innerLayout = innerLayout;
	}

	public Context e() {
		return e;
	}

	public void a(String id) {
		this.id = id;
	}

	public String m() {
		return id;
	}

	public void a(i thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void a(b_2 listener) {
		this.longClickListener = listener;
	}

	// Hook: binds the inner layout view; parent is the whole card view.
	public void a(ViewGroup parent, View innerView) {
	}
}
