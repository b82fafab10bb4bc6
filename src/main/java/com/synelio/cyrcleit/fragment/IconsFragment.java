/*
 * Hosts a ViewPager of icon sections together with a themed search field. View creation finds the
 * pager and shows the shared spinner, and d(Bundle) attaches a SectionsPagerAdapter and hides the
 * spinner. q() rebuilds the adapter whenever the static IconPagerState.rebuildAdapter flag is set.
 * a(Menu) inflates the search menu and restyles the search text, close button and hint, setting
 * the hint icon through reflection. r() rebuilds the options menu and closes the soft keyboard.
 */
package com.synelio.cyrcleit.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.fragment.adapter.SectionsPagerAdapter;
import com.synelio.cyrcleit.util.ThemeUtils;
import com.synelio.cyrcleit.util.state.IconPagerState;

import java.lang.reflect.InvocationTargetException;

public final class IconsFragment extends android.support.v4.a.q {

	private ProgressBar progressBar;
	private ViewPager pager;
	private SectionsPagerAdapter pagerAdapter;

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		b(true);
		a(true);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_icons, container, false);

		if (rootView != null) {

			pager = (ViewPager) rootView.findViewById(R.id.pager);

			progressBar = (ProgressBar) i().findViewById(R.id.base_progressSpinner);
			progressBar.setVisibility(View.VISIBLE);
		}

		return rootView;
	}

	@Override
	public void d() {
		super.d();

		// Sends the tracker a hit whose "&cd" field is "IconsFrag".
		ThemeApp.getTracker().a(com.b.a.a.a.M.b().a("&cd", "IconsFrag").a());
	}

	@Override
	public void q() {
		super.q();

		// The flag is static and shared, so it is cleared after one rebuild; the pager is found
		// again through i() instead of the stored field.
		if (IconPagerState.rebuildAdapter) {
			pagerAdapter = new SectionsPagerAdapter(l(), i());
			pager = (ViewPager) i().findViewById(R.id.pager);
			pager.a(pagerAdapter);
			IconPagerState.rebuildAdapter = false;
		}
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);

		pagerAdapter = new SectionsPagerAdapter(l(), i());
		pager.a(pagerAdapter);

		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(Menu menu) {

		Class<?> autoCompleteClass = null;
		i().getMenuInflater().inflate(R.menu.icon_menu, menu);

		MenuItem searchItem = menu.findItem(R.id.search);
		SearchManager searchManager = (SearchManager) i().getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = null;

		if (searchItem != null) {
			searchView = (SearchView) searchItem.getActionView();
		}
		if (searchView != null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(i().getComponentName()));
		}

		// Framework views inside SearchView are found by name through getIdentifier.
		// searchAutoComplete below is the same search_src_text view, kept as a View for the
		// reflective calls.
		EditText searchSrcText = (EditText) searchView.findViewById(j().getIdentifier("android:id/search_src_text", null, null));
		ImageView searchClose = (ImageView) searchView.findViewById(j().getIdentifier("android:id/search_close_btn", null, null));
		View searchAutoComplete = searchView.findViewById(j().getIdentifier("android:id/search_src_text", null, null));

		{    // Change text color
			 try {

				 // getTextSize and setHint are reached by reflection on the inner auto-complete
				 // class. If the lookup fails, autoCompleteClass stays null.
				 autoCompleteClass = Class.forName("android.widget.SearchView$SearchAutoComplete");

			 }
			 catch(ClassNotFoundException e)  {
				 e.printStackTrace();
			 }

			// Three leading spaces leave room for the icon: the span over index 1 to 2 replaces
			// the middle space, keeping one space on each side before the text.
			SpannableStringBuilder searchHint = new SpannableStringBuilder("   ");
			searchHint.append(a(R.string.search)); // the hint text for the search field

			//change the color of search field text and hint
			searchSrcText.setTextColor(ThemeUtils.searchTextColor(i()));
			searchSrcText.setHintTextColor(ThemeUtils.searchTextColor(i()));

			//change image for search close button
			searchClose.setImageResource(ThemeUtils.searchCloseIcon(i()));

			//change search icon image in search hint
			Drawable searchIcon = j().getDrawable(ThemeUtils.searchIcon(i()));

			try {

				// getTextSize is called on the same search_src_text view through the inner class
				// found above.
				float rawTextSize = ((Float) autoCompleteClass.getMethod("getTextSize").invoke(searchAutoComplete)).floatValue();
				// The icon is a square 1.25 times the text size, truncated to int; a 32px text
				// gives 40px.
				int textSize = (int) (rawTextSize * 1.25);
				searchIcon.setBounds(0, 0, textSize, textSize);
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the
				// image.
				searchHint.setSpan(new ImageSpan(searchIcon), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				autoCompleteClass.getMethod("setHint", CharSequence.class).invoke(searchAutoComplete, searchHint); // setting searchHint for SearchView

			}

			catch(NoSuchMethodException e) {
				e.printStackTrace();
			}

			catch(InvocationTargetException e) {
				e.printStackTrace();
			}

			catch(IllegalAccessException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public boolean a(MenuItem item) {
		return super.a(item);
	}



	@Override
	public void r() {
		super.r();

		InputMethodManager imm = (InputMethodManager) i().getSystemService(Context.INPUT_METHOD_SERVICE);

		i().invalidateOptionsMenu();
		// The options menu is invalidated so it is built again, and the keyboard is hidden for the
		// window that holds the view from p().
		imm.hideSoftInputFromWindow(p().getWindowToken(), 0);
	}
}
