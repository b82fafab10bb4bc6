/*
 * Robolectric tests that launch MainActivity through Screens.launchLicensed, tap a drawer row and
 * check what the shown fragment builds, starts, broadcasts, toasts or shows as a dialog. Packages
 * are installed into the shadow package manager before open, so the screens see them when they are
 * first built. Robolectric's queue of started activities is consumed as it is read, so each check
 * of getNextStartedActivity sees only what the previous tap started.
 */
package com.synelio.cyrcleit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synelio.cyrcleit.fragment.ContactFragment;
import com.synelio.cyrcleit.fragment.LauncherFragment;
import com.synelio.cyrcleit.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Apply (left drawer 2), Contact (right drawer 1) and Settings (right drawer 5). */
@RunWith(RobolectricTestRunner.class)
public class ApplyContactSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /**
     * Every test calls this once; it sets the activity field the assertions read afterwards.
     */
    private void open(int drawer, int position) {
        activity = Screens.launchLicensed(Screens.launcherIntent());
        Screens.tapRow((ListView) activity.findViewById(drawer), position);
    }

    /**
     * Only the package name is filled in, which is enough for the launcher cards to report the
     * package as installed.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The shadow reports which resource the drawable was loaded from, so images are compared by
     * resource id, not by pixels.
     */
    private static int resOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void applyShowsFourteenLauncherCardsWithInstalledState() {
        // Only the package of the card at index 2 is installed, so that card alone must read
        // "Installed".
        install("com.teslacoilsw.launcher");
        open(R.id.left_drawer, 2);
        assertTrue(Screens.shown(activity) instanceof LauncherFragment);

        ListView cards = (ListView) activity.findViewById(R.id.cardsList);
        List<Integer> titles = Arrays.asList(R.string.launcher_action, R.string.launcher_apex, R.string.launcher_nova,
                R.string.launcher_kklauncher, R.string.launcher_smart, R.string.launcher_aviate, R.string.launcher_inspire,
                R.string.launcher_adw, R.string.launcher_adwex, R.string.launcher_lucid, R.string.launcher_go,
                R.string.launcher_next, R.string.launcher_nine, R.string.launcher_solo);
        List<Integer> images = Arrays.asList(R.drawable.app_icon_action, R.drawable.app_icon_apex, R.drawable.app_icon_nova,
                R.drawable.app_icon_kk, R.drawable.app_icon_smart, R.drawable.app_icon_aviate, R.drawable.app_icon_inspire,
                R.drawable.app_icon_adw, R.drawable.app_icon_adwex, R.drawable.app_icon_lucid, R.drawable.app_icon_go,
                R.drawable.app_icon_next, R.drawable.app_icon_nine, R.drawable.app_icon_solo);
        assertEquals(14, cards.getAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            // getView with a null convertView builds each card afresh, so all fourteen are checked
            // even if the list has not laid them out.
            View card = cards.getAdapter().getView(i, null, cards);
            assertEquals(activity.getString(titles.get(i)), text(card, R.id.card_title));
            assertEquals("Apply Icons", text(card, R.id.card_content));
            assertEquals(i == 2 ? "Installed" : "Not Installed", text(card, R.id.card_status));
            assertEquals((int) images.get(i), resOf((ImageView) card.findViewById(R.id.card_image)));
        }
    }

    @Test
    public void applyTapSendsToInstalledLauncherOrOffersItsStorePage() {
        install("com.teslacoilsw.launcher");
        install("com.gau.go.launcherex");
        open(R.id.left_drawer, 2);
        ListView cards = (ListView) activity.findViewById(R.id.cardsList);

        // An installed launcher at index 2 gets an explicit activity intent carrying this app's
        // package name.
        Screens.tapRow(cards, 2);                                   // Nova: an activity intent
        Intent nova = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nova.getAction());
        assertEquals("com.teslacoilsw.launcher", nova.getPackage());
        assertEquals("GO", nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
        assertEquals("com.synelio.cyrcleit", nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        // The launcher at index 10 is reached through a broadcast instead. The last broadcast is
        // taken because the list may already hold earlier ones.
        Screens.tapRow(cards, 10);                                  // GO: a broadcast and a toast
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent go = sent.get(sent.size() - 1);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", go.getAction());
        assertEquals(1, go.getIntExtra("type", 0));
        assertEquals("com.synelio.cyrcleit", go.getStringExtra("pkgname"));
        assertEquals("Cyrcleit sent to GO Launcher.", ShadowToast.getTextOfLatestToast());

        // With no matching package installed, a tap opens the not-found dialog. Its Get button
        // starts a store page view and dismisses the dialog.
        Screens.tapRow(cards, 1);                                   // Apex, not installed
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.app_icon_apex, resOf((ImageView) dialog.findViewById(R.id.launcher_icon)));
        assertEquals("Launcher Not Found", text(dialog.getWindow().getDecorView(), R.id.launcher_header));
        assertEquals("Do you want to visit the Apex Launcher Play Store Page?",
                text(dialog.getWindow().getDecorView(), R.id.launcher_details));
        dialog.findViewById(R.id.launcher_get).performClick();
        Screens.settle();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.anddoes.launcher"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());

        Screens.tapRow(cards, 13);                                  // Solo, not installed: Cancel
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.launcher_cancel).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        // The store page intent was already consumed above, so null here shows that Cancel started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void contactMailsTheTypedTextAndOpensTheLinks() {
        open(R.id.right_drawer, 1);
        assertTrue(Screens.shown(activity) instanceof ContactFragment);

        // Sending wraps an ACTION_SEND mail in a chooser carrying the typed text, then empties the
        // field.
        EditText field = (EditText) activity.findViewById(R.id.editText);
        field.setText("More icons please");
        activity.findViewById(R.id.button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("support@example.com"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Theme Support for Cyrcleit", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More icons please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("", field.getText().toString());

        // Each link button is checked in order for an ACTION_VIEW intent with its own Uri.
        int[] buttons = {R.id.gplus, R.id.twitter, R.id.blog};
        String[] links = {"https://example.com/community", "https://example.com/twitter", "https://example.com/blog"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(links[i]), view.getData());
        }
    }

    @Test
    public void settingsShowAndClearCacheAndTempAndOpenChangelog() throws IOException {
        File cached = new File(app.getCacheDir(), "thumb.bin");
        // 1500 bytes is expected to show as "1.5 kB" and 2500 bytes as "2.5 kB", so the screen
        // formats sizes in units of 1000 bytes.
        Files.write(cached.toPath(), new byte[1500]);
        File temp = new File(Environment.getExternalStorageDirectory(), "Synelio/Cyrcleit/Wallpapers/wall.jpg");
        temp.getParentFile().mkdirs();
        Files.write(temp.toPath(), new byte[2500]);
        open(R.id.right_drawer, 5);
        assertTrue(Screens.shown(activity) instanceof SettingsFragment);
        assertEquals("Current Cache Size 1.5 kB", text(activity.getWindow().getDecorView(), R.id.cachetext));
        assertEquals("Current Temp Size 2.5 kB", text(activity.getWindow().getDecorView(), R.id.appdirectorytext));

        // Clearing deletes the file, hides the old size line and shows the updated one reading "0
        // B".
        activity.findViewById(R.id.cachebutton).performClick();
        assertEquals("Cache Cleared Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.cachetext).getVisibility());
        assertEquals("0 B", text(activity.getWindow().getDecorView(), R.id.cachetextupdated));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cachetextupdated).getVisibility());

        activity.findViewById(R.id.appdirectorybutton).performClick();
        assertEquals("Temp Cleared Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(temp.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.appdirectorytext).getVisibility());
        assertEquals("0 B", text(activity.getWindow().getDecorView(), R.id.appdirectorytextupdated));

        // The first launch already showed a changelog, so assertNotSame proves the button opened a
        // new dialog.
        Dialog startup = ShadowDialog.getLatestDialog();            // the first launch's changelog
        activity.findViewById(R.id.changelogbutton).performClick();
        Screens.settle();
        Dialog changelog = ShadowDialog.getLatestDialog();
        assertNotSame(startup, changelog);
        assertTrue(changelog.isShowing());
        assertEquals(activity.getString(R.string.changelog_text), text(changelog.getWindow().getDecorView(), R.id.changelog));
        GridView grid = (GridView) changelog.findViewById(R.id.icon_grid);
        // The grid's adapter is set later than the dialog itself, so the test waits for it with a
        // limit of 15000 before counting four icons.
        assertTrue(Screens.settleUntil(() -> grid.getAdapter() != null, 15000));
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(R.drawable.icon_phone, grid.getAdapter().getItem(0));
    }
}
