/*
 * Home screen that inflates fragment_home and attaches click listeners to nine views, each
 * listener holding this fragment. The drawer arrows toggle the side drawers, button1 and home_left
 * both pass a LauncherFragment for content_frame, button2 toggles the left drawer while flipping
 * tourState, and store_left, button3, store2_left and button4 open Play Store pages.
 */
package com.synelio.cyrcleit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

public final class HomeFragment extends android.support.v4.a.q {
	
	private ImageButton drawerArrowLeftButton;
	private ImageButton drawerArrowRightButton;
	private ImageButton storeButton;
	private ImageButton homeButton;
	private ImageButton store2Button;
	/**
	 * Shared with NavigationTourClickListener, which flips it between 0 and 1 on each tour click.
	 */
	int tourState=0;

	@Override
	public final void d() {		
		super.d();
		
		//report the screen view to analytics every time the fragment resumes		
		ThemeApp.getTracker().a(com.b.a.a.a.M.b().a("&cd","HomeFrag").a());
	}
	
	@Override
	public final View a(LayoutInflater li, ViewGroup parent,Bundle state) {
		// attachToRoot is false, so parent only provides layout parameters.
		View v = li.inflate(
				R.layout.fragment_home, parent,
				false);
		return v;
	}
	
	@Override
	public final void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		
		// Every view is found through i(); the four RelativeLayout buttons stay local while five
		// image buttons are kept in fields.
		drawerArrowLeftButton=(ImageButton)i().findViewById(R.id.drawer_arrow_left);
		drawerArrowLeftButton.setOnClickListener(new DrawerLeftClickListener(this));
		drawerArrowRightButton=(ImageButton)i().findViewById(R.id.drawer_arrow_right);
		drawerArrowRightButton.setOnClickListener(new DrawerRightClickListener(this));
		
		RelativeLayout relStartTour=(RelativeLayout)i().findViewById(R.id.button1);
		relStartTour.setOnClickListener(new StartTourClickListener(this));
		homeButton=(ImageButton)i().findViewById(R.id.home_left);
		homeButton.setOnClickListener(new HomeLeftClickListener(this));
		
		RelativeLayout relNavigationTour=(RelativeLayout)i().findViewById(R.id.button2);
		relNavigationTour.setOnClickListener(new NavigationTourClickListener(this));
		
		storeButton=(ImageButton)i().findViewById(R.id.store_left);
		storeButton.setOnClickListener(new StoreMuzeiClickListener(this));

		
		RelativeLayout relStore = (RelativeLayout)i().findViewById(R.id.button3);
		relStore.setOnClickListener(new Store2MuzeiClickListener(this));
		store2Button=(ImageButton)i().findViewById(R.id.store2_left);
		store2Button.setOnClickListener(new DeveloperClickListener(this));
	
		
		RelativeLayout relScreens = (RelativeLayout)i().findViewById(R.id.button4);
		relScreens.setOnClickListener(new ViewScreensClickListener(this));
	}
	
	
}
