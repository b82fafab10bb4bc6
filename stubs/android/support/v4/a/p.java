// Stand-in for the support library's DialogFragment (short name p): hands on to android.app.DialogFragment through q.
package android.support.v4.a;

import android.app.Dialog;
import android.os.Bundle;

public class p extends q {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = c(savedInstanceState);
		return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
	}

	/** Hook: builds the dialog; null means the framework's plain one. */
	public Dialog c(Bundle savedInstanceState) {
		return null;
	}

	public void a() {
		dismiss();
	}

	public void a(z fm, String tag) {
		show(fm.manager, tag);
	}

	public Dialog b() {
		return getDialog();
	}
}
