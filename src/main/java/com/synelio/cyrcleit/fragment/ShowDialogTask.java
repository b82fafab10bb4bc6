/*
 * Runnable that asks the LicenseFragment's activity to show dialog id 1 when built with show true,
 * and dialog id 0 otherwise.
 */
package com.synelio.cyrcleit.fragment;

final class ShowDialogTask implements Runnable {
    private boolean show;
    private LicenseFragment fragment;

  ShowDialogTask(LicenseFragment fragment, boolean show) {
    this.fragment = fragment;
    this.show = show;
  }

  @Override
    public final void run() {
    this.fragment.activity.showDialog(this.show ? 1 : 0);
  }
}
