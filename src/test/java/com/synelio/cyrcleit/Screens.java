/*
 * Launches MainActivity through Robolectric and keeps its controller in the static launched, so
 * tests can later drive its lifecycle. settle and settleUntil run the main looper while real time
 * passes, so posted work and results from other threads land before assertions. The input helpers
 * perform list item clicks or dispatch touches at a view's centre, and each ends with settle, so
 * callers can assert on the resulting screen at once. shown reads the fragment in the content
 * frame.
 */
package com.synelio.cyrcleit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: launching MainActivity, letting it settle, tapping drawer rows and views. */
public final class Screens {

    /** The controller of the activity launched last, to pause and resume it. */
    public static ActivityController<MainActivity> launched;

    private Screens() {
    }

    /** Stores the licence flag as the licence callback would, then launches MainActivity. */
    public static MainActivity launchLicensed(Intent intent) {
        // commit writes synchronously, so the "license_check" flag is stored before the activity
        // reads it during create.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("license_check", true).commit();
        return launch(intent);
    }

    public static MainActivity launch(Intent intent) {
        // setup runs create through resume; keeping the controller lets a test later pause, stop,
        // restart and resume this same activity.
        launched = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = launched.get();
        settle();
        return activity;
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Runs the main looper until idle a few times, so posted work and background results land. */
    public static void settle() {
        // A condition that never holds makes it run for the full 300 ms, idling about every 20 ms.
        settleUntil(() -> false, 300);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean settleUntil(BooleanSupplier condition, long millis) {
        // Wall-clock time is used because the looper's clock only moves when told to; the sleeps
        // give other threads time to post their results.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop then continues until the time is up.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // One more idle after the deadline runs anything posted during the last sleep before the
        // condition is read a final time.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Taps the row of a drawer list as a user would. */
    public static void tapRow(ListView list, int position) {
        // The row view and item id come from the adapter, so rows not laid out can be tapped;
        // performItemClick calls the list's item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        settle();
    }

    /** Touches the centre of a view as a finger would: a down and an up dispatched to its window. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (10, 100) sized 40 by 20 is touched at (30,
        // 110).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Dispatched to the root view so the touch goes through normal hit testing; both events
        // share the down time, the up 50 ms later, as a short tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Moving the looper clock 200 ms lets delayed click work run before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
    }

    /** The action bar's home button (the app icon). */
    public static View homeButton(MainActivity activity) {
        // The parent of android.R.id.home's parent is taken as the home button that receives
        // touches.
        return (View) activity.getWindow().getDecorView().findViewById(android.R.id.home).getParent().getParent();
    }

    public static Fragment shown(MainActivity activity) {
        // Gives null when no fragment is in the content frame.
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }
}
