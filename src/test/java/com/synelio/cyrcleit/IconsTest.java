/*
 * Robolectric tests of the icons screen: the pager of seven pages and their titles, the large-icon
 * dialog, picker launches that return a shortcut icon resource, search suggestions, and the docks
 * activity. Most tests reach the screen through openIcons, which uses Screens to launch, close the
 * changelog and tap a drawer row. The helpers page, res and name read the shown page's list and
 * map resource names to ids and back, and assertPicked checks the result a picker launch leaves.
 * ThemeUtils.iconPickerMode and IconPagerState.rebuildAdapter are static flags shared across
 * tests, so each test sets or clears the one it relies on.
 */
package com.synelio.cyrcleit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.synelio.cyrcleit.docks.Docks;
import com.synelio.cyrcleit.fragment.IconsFragment;
import com.synelio.cyrcleit.util.ThemeUtils;
import com.synelio.cyrcleit.util.state.IconPagerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    /**
     * Action of the picker intent; launching MainActivity with it turns picker mode on, so taps
     * return an icon instead of showing it.
     */
    private static final String PICK_ICON = "org.adw.launcher.icons.ACTION_PICK_ICON";

    /** The drawables of the seven pages (icons_section1..6, dock_pack); icon_calendar has none. */
    private static final String[][] PAGES = {
            {"icon_phone", "icon_mail", "icon_camera", "icon_browser"},
            {"icon_chess", "icon_puzzle", "icon_racing"},
            {"icon_chat", "icon_contacts", "icon_forum"},
            {"icon_calculator", "icon_clock", "icon_flashlight"},
            {"icon_music", "icon_gallery", "icon_video"},
            {"icon_settings", "icon_files", "icon_battery"},
            {"dock_blue", "dock_dark", "dock_glass"}};

    /**
     * Picker mode is static and outlives a test in the same JVM; clearing it first keeps a
     * leftover picker launch from making later taps return a result and finish the activity.
     */
    @Before
    public void notPicking() {
        ThemeUtils.setIconPickerMode(false);
    }

    @Test
    public void iconsPagerShowsTheSixSectionsAndTheDocks() {
        MainActivity activity = openIcons();
        assertTrue(Screens.shown(activity) instanceof IconsFragment);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The pager's first child is taken as the title strip, whose own first child holds one
        // TextView per page, so its child count must equal the seven rows of PAGES.
        ViewGroup titles = (ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals(PAGES.length, titles.getChildCount());
        for (int p = 0; p < PAGES.length; p++) {
            // Page 0 is already shown after opening; the other pages are reached by tapping their
            // title, and settle lets the pager move and lay out the new page before it is read.
            if (p > 0) {
                titles.getChildAt(p).performClick();
                Screens.settle();
            }
            assertEquals(p, pager.getCurrentItem());
            // Titles are looked up by name, icon_section1 upward, so the docks page at p = 6 reads
            // icon_section7.
            assertEquals(activity.getString(res(activity, "icon_section" + (p + 1), "string")),
                    ((TextView) titles.getChildAt(p)).getText().toString());
            AbsListView page = page(activity);
            assertEquals(PAGES[p].length, page.getChildCount());
            for (int i = 0; i < PAGES[p].length; i++) {
                ImageView image = page.getChildAt(i).findViewById(R.id.wp_thumb);
                // getCreatedFromResId gives the drawable's resource id, turned back into its entry
                // name so the check compares names such as icon_mail, not raw ids.
                assertEquals(PAGES[p][i], name(activity, shadowOf(image.getDrawable()).getCreatedFromResId()));
            }
        }

        // With the rebuild flag set, the screen coming back rebuilds the pages from the first one.
        IconPagerState.rebuildAdapter = true;
        // Drives the last launched activity through stop and restart so the screen's resume path
        // runs with the flag set.
        Screens.launched.pause().stop().restart().start().resume();
        Screens.settle();
        // The flag must be cleared once used, and the pager must be back on page 0 with its four
        // icons.
        assertFalse(IconPagerState.rebuildAdapter);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(PAGES[0].length, page(activity).getChildCount());
    }

    @Test
    public void tappingAnIconShowsItLargeWithItsNameElseNoNameToast() {
        MainActivity activity = openIcons();
        // Taps the second icon, then the first, so a dialog opened after another was closed is
        // checked too; the name shown is the drawable name with spaces, icon_mail giving "icon
        // mail".
        for (int i : new int[] {1, 0}) {
            Screens.touch(page(activity).getChildAt(i));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(PAGES[0][i].replace('_', ' '),
                    ((TextView) dialog.findViewById(R.id.icon_name)).getText().toString());
            ImageView icon = dialog.findViewById(R.id.icon);
            assertEquals(PAGES[0][i], name(activity, shadowOf(icon.getDrawable()).getCreatedFromResId()));
            // 150 is the width expected for Robolectric's default screen, normal size at mdpi.
            assertEquals(150, icon.getLayoutParams().width); // normal screen, mdpi
            // The close button must dismiss the dialog before the next tap, else the next
            // getLatestDialog check could read a stale one.
            Screens.touch(dialog.findViewById(R.id.icon_close));
            assertFalse(dialog.isShowing());
        }

        // Every icon page holds only section icons, and the docks page has no name listener: an
        // icon page over the dock drawables is the way to an icon the search index has no name for.
        activity.c().a().b(R.id.content_frame,
                new com.synelio.cyrcleit.fragment.icons.IconsFragment(ThemeUtils.docks()), "NoNames").a();
        // Lets the transaction commit and the grid lay out before its first cell's overlay is
        // clicked.
        Screens.settle();
        ((GridView) activity.findViewById(R.id.grid)).getChildAt(0).findViewById(R.id.overlay).performClick();
        assertEquals("No name for this icon!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerLaunchReturnsTheTappedIconOrDockAndFinishes() {
        // A plain launcher launch must leave picker mode off, so the next assertion cannot pass on
        // leftover state.
        Screens.launchLicensed(Screens.launcherIntent());
        assertFalse(ThemeUtils.iconPickerMode);

        MainActivity activity = Screens.launchLicensed(new Intent(PICK_ICON));
        assertTrue(ThemeUtils.iconPickerMode);
        assertTrue(Screens.shown(activity) instanceof IconsFragment);
        // In picker mode a tap returns the icon instead of opening the large view: index 1 of page
        // 0 is icon_mail.
        Screens.touch(page(activity).getChildAt(1));
        assertPicked(activity, "icon_mail");

        // Cleared again so the second picker launch has to set the flag itself.
        ThemeUtils.setIconPickerMode(false);
        activity = Screens.launchLicensed(new Intent(PICK_ICON));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(6);
        Screens.settle();
        page(activity).getChildAt(2).findViewById(R.id.wp_thumb).performClick();
        assertPicked(activity, "dock_glass");
    }

    @Test
    public void searchOffersMatchingIconsAndTheChosenOneIsReturnedOrToasted() throws Exception {
        MainActivity activity = openIcons();
        // The SearchView is the action view of the options menu's search item; its inner text
        // field and close button are found by framework ids, which res resolves when given a full
        // "android:id/..." name and a null type.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
        AutoCompleteTextView text = search.findViewById(res(activity, "android:id/search_src_text", null));
        ImageView close = search.findViewById(res(activity, "android:id/search_close_btn", null));
        assertEquals(ThemeUtils.searchTextColor(activity), text.getCurrentHintTextColor());
        assertEquals(ThemeUtils.searchCloseIcon(activity), shadowOf(close.getDrawable()).getCreatedFromResId());
        // The hint is a Spanned whose text ends with the search string and whose first ImageSpan
        // carries the themed search icon.
        Spanned hint = (Spanned) text.getHint();
        assertTrue(hint.toString().endsWith(activity.getString(R.string.search)));
        assertEquals(ThemeUtils.searchIcon(activity), shadowOf(hint.getSpans(0, hint.length(), ImageSpan.class)[0].getDrawable())
                .getCreatedFromResId());

        // Robolectric's SearchManager has no searchable info; give the SearchView the one the
        // framework builds from the manifest, and run its suggestion adapter's query.
        SearchableInfo info = SearchableInfo.getActivityMetaData(activity, activity.getPackageManager()
                .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA), 0);
        search.setSearchableInfo(info);
        // Runs the query "ca", limit 50, through the suggestion provider the searchable info
        // names; exactly two rows must come back, camera before calculator, with spaces in place
        // of underscores.
        Cursor offered = ((SearchManager) activity.getSystemService(Context.SEARCH_SERVICE))
                .getSuggestions(info, "ca", 50);
        assertEquals(2, offered.getCount());
        offered.moveToFirst();
        assertEquals("icon camera", offered.getString(offered.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        offered.moveToNext();
        assertEquals("icon calculator", offered.getString(offered.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        CursorAdapter suggestions = search.getSuggestionsAdapter();
        // With the cursor in the view's adapter, the field's item click listener for row 0 makes
        // the SearchView start an ACTION_VIEW intent, as tapping the first suggestion would.
        suggestions.changeCursor(offered);
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        // Outside picker mode the view intent only toasts a hint and leaves the activity open.
        activity.onNewIntent(view);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("To select icons from search"));
        assertFalse(activity.isFinishing());

        // A picker launch given the same intent returns row 0's icon, icon_camera, and finishes.
        MainActivity picker = Screens.launchLicensed(new Intent(PICK_ICON));
        picker.onNewIntent(view);
        assertPicked(picker, "icon_camera");
    }

    @Test
    public void docksActivityShowsTheDockPack() {
        // setup runs the activity through create, start and resume; settle then lets the grid
        // fill.
        Docks docks = Robolectric.buildActivity(Docks.class).setup().get();
        GridView grid = docks.findViewById(R.id.docks_grid);
        Screens.settle();
        assertEquals(PAGES[6].length, grid.getChildCount());
        for (int i = 0; i < PAGES[6].length; i++) {
            // Dock cells carry their drawable as the view background, not an ImageView, so the
            // background's resource id is compared.
            assertEquals(PAGES[6][i], name(docks, shadowOf(grid.getChildAt(i).getBackground()).getCreatedFromResId()));
        }
    }

    /**
     * The changelog close button is read from the latest dialog, which is the changelog only on a
     * test's first licensed launch; a later launch shows none.
     */
    private static MainActivity openIcons() {
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        // Row 4 of the left drawer shows IconsFragment.
        Screens.touch(ShadowDialog.getLatestDialog().findViewById(R.id.changelog_close));
        Screens.tapRow((ListView) activity.findViewById(R.id.left_drawer), 4);
        return activity;
    }

    /** The grid (or the docks list) of the page the pager shows. */
    private static AbsListView page(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Child 0 of the pager is the title strip, so child 1 is read as the shown page, with the
        // page's view as its first child.
        View page = ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        AbsListView grid = page.findViewById(R.id.grid);
        // Icon pages hold a grid with id grid; the docks page holds a list with android.R.id.list,
        // used when no grid is found.
        return grid != null ? grid : (AbsListView) page.findViewById(android.R.id.list);
    }

    private static void assertPicked(Activity activity, String drawable) {
        // A picked icon means RESULT_OK, a shortcut icon resource named
        // "<package>:drawable/<name>", an "icon" extra, and a finishing activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals(activity.getPackageName() + ":drawable/" + drawable, icon.resourceName);
        assertNotNull(result.getParcelableExtra("icon"));
        assertTrue(activity.isFinishing());
    }

    private static int res(Context context, String name, String type) {
        // With a null type the name must carry its own package and type, as
        // "android:id/search_src_text"; with a type the app's package is used, as for
        // ("icon_section1", "string").
        return context.getResources().getIdentifier(name, type, type == null ? null : context.getPackageName());
    }

    private static String name(Context context, int id) {
        // The reverse of res for a known id: gives the bare entry name, such as icon_mail, without
        // package or type.
        return context.getResources().getResourceEntryName(id);
    }
}
