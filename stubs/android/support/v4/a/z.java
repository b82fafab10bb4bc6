// Stand-in for the support library's FragmentManager (short name z): hands on to android.app.FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class z {

	final FragmentManager manager;

	z(FragmentManager manager) {
		this.manager = manager;
	}

	public ag a() {
		return new ag(manager);
	}

	public q a(String tag) {
		return (q) manager.findFragmentByTag(tag);
	}
}
