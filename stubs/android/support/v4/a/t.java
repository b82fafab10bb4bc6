// Stand-in for the support library's FragmentActivity (short name t): hands on to android.app.Activity.
package android.support.v4.a;

import android.app.Activity;

public class t extends Activity {

	/** The fragment manager; works from a field initializer too (the framework's exists from construction). */
	public z c() {
		// Returns a fresh z on each call.
		return new z(getFragmentManager());
	}
}
