/*
 * Clears MainActivity's backPressedOnce flag when run, so the delay it is posted with sets how
 * long a second back press still counts.
 */
package com.synelio.cyrcleit;

/**
 * Posted after the first back press; once it runs, one more press no longer exits.
 */
final class ResetBackPressRunnable implements Runnable {

	private MainActivity activity;

	ResetBackPressRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.backPressedOnce = false;
	}
}
