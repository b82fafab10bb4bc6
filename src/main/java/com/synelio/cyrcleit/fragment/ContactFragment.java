/*
 * Contact screen that inflates fragment_contact, binds its send button to an email listener
 * reading the editText field, and binds three image buttons to listeners opening the gplus,
 * twitter and blog addresses; every listener keeps this fragment to call back into.
 */
package com.synelio.cyrcleit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

public final class ContactFragment extends android.support.v4.a.q {
	private Button sendButton;
	private ImageButton socialButton;

	@Override
	public final void d() {
		super.d();

		// report the screen view to analytics every time the fragment resumes
		ThemeApp.getTracker().a(com.b.a.a.a.M.b().a("&cd",
				"ContactFrag").a());
	}

	@Override
	public final View a(LayoutInflater li, ViewGroup parent, Bundle state) {
		// attachToRoot is false, so parent only supplies layout parameters and the view is not
		// added to it.
		View v = li.inflate(R.layout.fragment_contact, parent, false);
		return v;
	}

	@Override
	public final void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);

		// The text field is found through p() while every button is found through i().
		EditText field = (EditText) p()
				.findViewById(R.id.editText);
		sendButton = (Button) i()
				.findViewById(R.id.button);
		sendButton.setOnClickListener(new ContactEmailListener(this, field));

		// Add a listener to google
		socialButton = (ImageButton) i()
				.findViewById(R.id.gplus);
		socialButton.setOnClickListener(new GplusClickListener(this));

		// Add a listener to twitter
		socialButton = (ImageButton) i()
				.findViewById(R.id.twitter);
		// socialButton is overwritten for each button, so once this method ends it holds only the
		// blog button.
		socialButton.setOnClickListener(new TwitterClickListener(this));

		// Add a listener to the blog
		socialButton = (ImageButton) i()
				.findViewById(R.id.blog);
		socialButton.setOnClickListener(new BlogClickListener(this));
	}
}
