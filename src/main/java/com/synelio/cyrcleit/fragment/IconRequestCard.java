/*
 * Shows one app's title, package name and class name in three text views. The fragment fills the
 * three protected fields after construction, and the view step reads them when it runs. The card
 * carries an AppIconProvider built on itself, so its icon is looked up by package name.
 */
package com.synelio.cyrcleit.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.cyrcleit.R;

import it.gmariotti.cardslib.library.a.a_2;

public final class IconRequestCard extends a_2 {

	protected String title;
	protected String packageName;
	protected String className;

	private TextView titleView;
	private TextView secondaryTitleView;
	private TextView classTitleView;


	public IconRequestCard(IconRequestFragment frag, Context context) {
		this(frag, context, R.layout.fragment_icon_request_inner_content);
	}

	private IconRequestCard(IconRequestFragment frag, Context context, int innerLayout) {
		super(context, R.layout.fragment_icon_request_inner_content);

		initActions();
	}

	final void initActions() {

		// The provider reads packageName only when asked, so it works even though the field is set
		// after this call.
		it.gmariotti.cardslib.library.a.i cardAction = new it.gmariotti.cardslib.library.a.i(e());

		//Set the provider
		cardAction.a(new AppIconProvider(this));

		//Add it to the card
		a(cardAction);
	}


	@Override
	public void a(ViewGroup parent, View view) {

		//Retrieve elements
		this.titleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_title);
		this.secondaryTitleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_secondaryTitle);
		this.classTitleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_classTitle);

		// Each view is null-checked because the inflated layout may lack it; the text is whatever
		// the fields hold when this method runs.
		if (titleView != null)
			titleView.setText(title);

		if (secondaryTitleView != null) {
			secondaryTitleView.setText(packageName);
		}

		if (classTitleView != null) {
			classTitleView.setText(className);
		}
	}
}
