// Stand-in for the cards library's CardListView: a plain ListView showing the card adapter's views.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import it.gmariotti.cardslib.library.a.e;

public class CardListView extends ListView {

	public CardListView(Context context) {
		super(context);
	}

	public CardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(e adapter) {
		setAdapter(adapter);
	}
}
