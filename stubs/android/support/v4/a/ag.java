// Stand-in for the support library's FragmentTransaction (short name ag): hands on to android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class ag {

	private final FragmentTransaction transaction;

	ag(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public ag b(int containerId, q fragment, String tag) {
		transaction.replace(containerId, fragment, tag);
		return this;
	}

	public int a() {
		return transaction.commit();
	}

	public int b() {
		return transaction.commitAllowingStateLoss();
	}
}
