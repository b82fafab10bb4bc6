/*
 * Answers a card check by calling the fragment's adapter a() with the fragment's i().
 */
package com.synelio.cyrcleit.fragment;

import it.gmariotti.cardslib.library.a.b_2;

final class SelectionChecker implements b_2 {

	private IconRequestFragment fragment;

	SelectionChecker(IconRequestFragment frag) {
		fragment = frag;
	}

	@Override
	public boolean a() {
		return fragment.cardAdapter.a(fragment.i());
	}
}
