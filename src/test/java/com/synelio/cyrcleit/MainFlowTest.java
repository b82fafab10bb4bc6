/*
 * Robolectric tests of MainActivity's main flow: the licence dialog's buy, quit, cancel and retry
 * paths, the home screen and its one-time changelog, the rows and buttons of both drawers, the
 * action bar toggle, and leaving on a second back press. Launches go through Screens, where launch
 * leaves the licence flag unset and launchLicensed sets it. Private helpers read the latest
 * dialog, press its buttons and return the URI of the next started VIEW intent. DisplayUtils keeps
 * static wallpaper flags, reset before every test so one test's state cannot carry into the next.
 */
package com.synelio.cyrcleit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synelio.cyrcleit.fragment.ContactFragment;
import com.synelio.cyrcleit.fragment.HomeFragment;
import com.synelio.cyrcleit.fragment.IconRequestFragment;
import com.synelio.cyrcleit.fragment.IconsFragment;
import com.synelio.cyrcleit.fragment.LauncherFragment;
import com.synelio.cyrcleit.fragment.LicenseFragment;
import com.synelio.cyrcleit.fragment.SettingsFragment;
import com.synelio.cyrcleit.license.LicenseListener;
import com.synelio.cyrcleit.util.state.DisplayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    /**
     * Prefix of the store web addresses the drawer rows and home buttons are expected to open.
     */
    private static final String STORE = "https://play.google.com/store/apps/";

    @Before
    public void reset() {
        DisplayUtils.setWallpaperFullView(false);
        DisplayUtils.setWallpaperFragmentShown(true);
    }

    /**
     * The licence dialog is taken to be the latest dialog shown, so it must be read before any
     * other dialog appears.
     */
    private static AlertDialog licenceDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        // settle after the click lets the finish, a new dialog or a started intent take effect
        // before the caller asserts.
        licenceDialog().getButton(button).performClick();
        Screens.settle();
    }

    private static String started(MainActivity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // start and a later call never sees the same one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static ListView drawer(MainActivity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    @Test
    public void unlicensedBuyOpensStorePageQuitAndCancelFinish() {
        MainActivity activity = Screens.launch(Screens.launcherIntent());
        press(DialogInterface.BUTTON_POSITIVE);
        // Buy opens a market URI for the app's own package and finishes the activity.
        assertEquals("market://details?id=com.synelio.cyrcleit", started(activity));
        assertTrue(activity.isFinishing());

        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so buy
        // takes the "Cannot Find" toast path and still finishes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = Screens.launch(Screens.launcherIntent());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = Screens.launch(Screens.launcherIntent());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        activity = Screens.launch(Screens.launcherIntent());
        // Cancelling the dialog is handled like quit: the activity finishes.
        licenceDialog().cancel();
        Screens.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reason291GivesRetryAndRetryChecksAgain() throws Exception {
        MainActivity activity = Screens.launch(Screens.launcherIntent());
        AlertDialog buy = licenceDialog();
        buy.dismiss();
        LicenseFragment first = (LicenseFragment) Screens.shown(activity);
        // LicenseCallback is built by reflection with the shown fragment and a byte of 0, then
        // given error 291 as the licence checker would report it.
        Constructor<?> callback = Class.forName("com.synelio.cyrcleit.fragment.LicenseCallback")
                .getDeclaredConstructor(LicenseFragment.class, byte.class);
        callback.setAccessible(true);
        ((LicenseListener) callback.newInstance(first, (byte) 0)).onLicenseError(291);
        Screens.settle();

        // The retry dialog is now the latest; its body and positive button must read the retry
        // strings.
        AlertDialog retry = licenceDialog();
        assertTrue(retry.isShowing());
        assertEquals(activity.getString(R.string.unlicensed_dialog_retry_body),
                ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.retry_button),
                retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Retry must put up a new LicenseFragment, not reuse the first, and bring back the earlier
        // buy dialog as the latest one showing, with the activity kept open.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertFalse(activity.isFinishing());
        assertTrue(Screens.shown(activity) instanceof LicenseFragment);
        assertNotSame(first, Screens.shown(activity));
        assertTrue(buy.isShowing());
        assertEquals(buy, licenceDialog());
    }

    @Test
    public void licensedLaunchShowsHomeAndChangelogOnlyOnce() {
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        // The first licensed launch opens the left drawer and shows the changelog as a
        // DialogFragment tagged "Dialog".
        assertEquals(View.VISIBLE, drawer(activity, R.id.left_drawer).getVisibility());
        DialogFragment changelog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Dialog");
        Dialog dialog = changelog.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.changelog_text),
                ((TextView) dialog.findViewById(R.id.changelog)).getText().toString());

        dialog.findViewById(R.id.changelog_close).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());

        // A second launch in the same test shares the stored preferences, so it shows no changelog
        // and leaves the left drawer closed: only the first launch gets either.
        activity = Screens.launchLicensed(Screens.launcherIntent());
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        assertNull(activity.getFragmentManager().findFragmentByTag("Dialog"));
        assertEquals(View.GONE, drawer(activity, R.id.left_drawer).getVisibility());
    }

    @Test
    public void drawerRowsShowTheirScreensOrSendTheirIntents() {
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        ListView left = drawer(activity, R.id.left_drawer);
        ListView right = drawer(activity, R.id.right_drawer);
        // Row 1 of the left drawer, Home, starts checked.
        assertEquals(1, left.getCheckedItemPosition());
        // Each row gives the drawer, the position, the label, and either the fragment class
        // expected in the content frame or the URI expected in a VIEW intent; rows run in this
        // order on one activity.
        Object[][] rows = {
                {left, 2, "Apply", LauncherFragment.class}, {left, 1, "Home", HomeFragment.class},
                {left, 4, "Icons", IconsFragment.class},
                {left, 5, "Request Icons", IconRequestFragment.class},
                {right, 1, "Contact", ContactFragment.class}, {right, 5, "Settings", SettingsFragment.class},
                {left, 6, "Rate Theme", "market://details?id=com.synelio.cyrcleit"},
                {right, 2, "Community", "https://community.example/communities/theme"},
                {right, 3, "Zooper Skins", STORE + "details?id=com.example.zwskin.phoenix"},
                {right, 4, "More Themes", STORE + "developer?id=ExampleDeveloper"}};
        Set<Integer> icons = new HashSet<>();
        for (Object[] row : rows) {
            ListView list = (ListView) row[0];
            int position = (Integer) row[1];
            // The row view is built straight from the adapter, so its label and icon are read even
            // if the row is not laid out.
            View view = list.getAdapter().getView(position, null, list);
            assertEquals(row[2], ((TextView) view.findViewById(R.id.navmenuitem_label)).getText().toString());
            Drawable icon = ((ImageView) view.findViewById(R.id.navmenuitem_icon)).getDrawable();
            Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
            // The centre pixel of each row icon is collected in a set; add returns false on a
            // repeat, so two rows with the same centre colour fail, naming the row.
            assertTrue(row[2] + " icon", icons.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)));
            Screens.tapRow(list, position);
            // The tapped row must become the checked one.
            assertEquals(position, list.getCheckedItemPosition());
            if (row[3] instanceof Class) {
                assertEquals(row[2].toString(), row[3], Screens.shown(activity).getClass());
            } else {
                assertEquals(row[3], started(activity));
            }
        }

        // With checkActivities on, no intent row can start; the rate and community rows toast the
        // messages shown, and the count of 4 means the two store rows toast once each too.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.tapRow(left, 6);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
        Screens.tapRow(right, 2);
        assertEquals("Cannot Find G+ to open", ShadowToast.getTextOfLatestToast());
        Screens.tapRow(right, 3);
        Screens.tapRow(right, 4);
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void actionBarHomeButtonTogglesTheLeftDrawerOnEveryScreen() {
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        ListView left = drawer(activity, R.id.left_drawer);
        View home = Screens.homeButton(activity);
        // Each entry gives the drawer, the row that opens a screen, its fragment class, then the
        // left drawer child tapped while the drawer is open and the class that tap must show.
        Object[][] screens = {{left, 4, IconsFragment.class, 5, IconRequestFragment.class},
                {drawer(activity, R.id.right_drawer), 5, SettingsFragment.class, 2, LauncherFragment.class}};
        for (Object[] screen : screens) {
            Screens.tapRow((ListView) screen[0], (Integer) screen[1]);
            assertEquals(screen[2], Screens.shown(activity).getClass());
            // Tapping a drawer row must leave the left drawer closed.
            assertEquals(View.GONE, left.getVisibility());
            Screens.touch(home);
            assertEquals(View.VISIBLE, left.getVisibility());
            // While the drawer is open the home button's content description includes the theme
            // title.
            assertTrue(home.getContentDescription().toString().contains(activity.getString(R.string.theme_title)));
            Screens.touch(home);
            assertEquals(View.GONE, left.getVisibility());
            // Reopens the drawer; tapping a child must then close it and show the second screen.
            Screens.touch(home);
            Screens.touch(left.getChildAt((Integer) screen[3]));
            assertEquals(View.GONE, left.getVisibility());
            assertEquals(screen[4], Screens.shown(activity).getClass());
        }
    }

    @Test
    public void homeButtonsToggleDrawersOpenLaunchersAndStore() {
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        ListView left = drawer(activity, R.id.left_drawer);
        ListView right = drawer(activity, R.id.right_drawer);
        // Home shown again over Home: the buttons found are the new screen's.
        Screens.tapRow(left, 1);
        // The start state is read, not assumed; the three clicks, arrow then button2 twice, each
        // flip it, so the drawer ends opposite to how it began.
        boolean leftOpen = left.getVisibility() == View.VISIBLE;
        for (int id : new int[] {R.id.drawer_arrow_left, R.id.button2, R.id.button2}) {
            activity.findViewById(id).performClick();
            leftOpen = !leftOpen;
            assertEquals(leftOpen, left.getVisibility() == View.VISIBLE);
        }
        // The right arrow opens, then closes, the right drawer.
        activity.findViewById(R.id.drawer_arrow_right).performClick();
        assertEquals(View.VISIBLE, right.getVisibility());
        activity.findViewById(R.id.drawer_arrow_right).performClick();
        assertEquals(View.GONE, right.getVisibility());

        // Each store link is reachable twice, from a store view and a numbered button, and both
        // must open the same address.
        activity.findViewById(R.id.store_left).performClick();
        assertEquals(STORE + "details?id=org.zooper.zwpro", started(activity));
        activity.findViewById(R.id.button3).performClick();
        assertEquals(STORE + "details?id=org.zooper.zwpro", started(activity));
        activity.findViewById(R.id.store2_left).performClick();
        assertEquals(STORE + "developer?id=ExampleDeveloper", started(activity));
        activity.findViewById(R.id.button4).performClick();
        assertEquals(STORE + "developer?id=ExampleDeveloper", started(activity));

        // home_left shows LauncherFragment; after Home is shown again and the drawer opened by the
        // arrow and closed by the home button, button1 must show LauncherFragment too.
        activity.findViewById(R.id.home_left).performClick();
        Screens.settle();
        assertTrue(Screens.shown(activity) instanceof LauncherFragment);
        Screens.tapRow(left, 1);
        Screens.touch(activity.findViewById(R.id.drawer_arrow_left));
        assertEquals(View.VISIBLE, left.getVisibility());
        Screens.touch(Screens.homeButton(activity));
        Screens.touch(activity.findViewById(R.id.button1));
        assertTrue(Screens.shown(activity) instanceof LauncherFragment);
    }

    @Test
    public void backAsksOnceThenLeavesWithinTwoSeconds() {
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        String backTwice = activity.getString(R.string.back_twice);
        // The first back press only toasts the back-twice hint and keeps the activity open.
        activity.onBackPressed();
        assertEquals(backTwice, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 2000 ms the first press has lapsed, so this press counts as a first press again: a
        // second toast, no finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(backTwice, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 1900 ms after the second press is inside the window, so this press finishes the activity
        // with no new toast, the count staying at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
    }
}
