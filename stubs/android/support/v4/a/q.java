// Stand-in for the support library's Fragment (short name q): hands on to android.app.DialogFragment.
package android.support.v4.a;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * A DialogFragment so that p can extend it. DialogFragment.onCreate shows it as a dialog only when
 * it was not added to a container, so a q put into a container is a plain fragment.
 */
public class q extends DialogFragment {

	// Framework callbacks handed on to the short hooks.

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		a(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		q();
	}

	@Override
	public void onResume() {
		super.onResume();
		d();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		e(outState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		r();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		s();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		c();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		a(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item) || a(item);
	}

	// Hooks for the subclasses.

	public void a(Activity activity) {
	}

	public void a(Bundle savedInstanceState) {
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void d(Bundle savedInstanceState) {
	}

	public void q() {
	}

	public void d() {
	}

	public void e(Bundle outState) {
	}

	public void r() {
	}

	public void s() {
	}

	public void c() {
	}

	public void a(Menu menu) {
	}

	public boolean a(MenuItem item) {
		return false;
	}

	// Calls.

	public void b(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	public void a(boolean retain) {
		setRetainInstance(retain);
	}

	public void f(Bundle args) {
		setArguments(args);
	}

	public Bundle g() {
		return getArguments();
	}

	public t i() {
		return (t) getActivity();
	}

	public Resources j() {
		return getResources();
	}

	/**
	 * Each call wraps the manager in a new z, so two calls never give the same object, whereas the
	 * support library returns one FragmentManager per host.
	 */
	public z k() {
		return new z(getFragmentManager());
	}

	public z l() {
		return new z(getChildFragmentManager());
	}

	public View p() {
		return getView();
	}

	public String a(int resId) {
		return getString(resId);
	}

	public void a(Intent intent) {
		startActivity(intent);
	}
}
