/*
 * Turns the contact form's text into a plain-text email to the app_email address, offers it
 * through a chooser, then empties the field.
 */
package com.synelio.cyrcleit.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

final class ContactEmailListener implements View.OnClickListener {
	
	private EditText textField;
	private ContactFragment fragment;
	
	ContactEmailListener(ContactFragment contactFragment, EditText input) {
		fragment=contactFragment;
		textField = input;
	}


	@Override
	public final void onClick(View v) {

		ThemeApp.getTracker().a(com.b.a.a.a.M.a("ui_action", "button_press",
				"contact_email", null).a());

		String input = textField.getText().toString();
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		// EXTRA_EMAIL takes a String array of recipients, hence the one-element array.
		i.putExtra(Intent.EXTRA_EMAIL,
				new String[] { fragment.i().getResources().getString(R.string.app_email) });
		i.putExtra(
				Intent.EXTRA_SUBJECT,
				"Theme Support for "
						+ fragment.i().getResources().getString(R.string.app_name));
		i.putExtra(Intent.EXTRA_TEXT, input);
		fragment.i().startActivity(Intent.createChooser(i, "Send eMail.."));
		// The text was already copied into the intent, so clearing loses nothing; an empty field
		// still yields an email with an empty body.
		textField.setText("");

	}

}
