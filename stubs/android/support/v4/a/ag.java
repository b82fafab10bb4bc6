// Stand-in for the support library's FragmentTransaction (short name ag): hands on to android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

public class ag {

	private final FragmentManager manager;
	private final FragmentTransaction transaction;
	private int containerId;

	ag(FragmentManager manager) {
		this.manager = manager;
		this.transaction = manager.beginTransaction();
	}

	public ag b(int containerId, q fragment, String tag) {
		this.containerId = containerId;
		transaction.replace(containerId, fragment, tag);
		return this;
	}

	/**
	 * In this stub the outgoing view is removed as soon as commit is called, whereas the
	 * framework's commit only schedules the transaction to run later.
	 */
	public int a() {
		return emptyContainer(transaction.commit());
	}

	public int b() {
		return emptyContainer(transaction.commitAllowingStateLoss());
	}

	/**
	 * As the support library does, the outgoing fragment's view leaves the container before the
	 * incoming fragment's view is made (the framework adds the new view first).
	 */
	private int emptyContainer(int commitId) {
		Fragment outgoing = manager.findFragmentById(containerId);
		View view = outgoing == null ? null : outgoing.getView();
		if (view != null && view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		return commitId;
	}
}
