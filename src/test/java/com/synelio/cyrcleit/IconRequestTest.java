/*
 * Robolectric tests of the icon request screen. Setup installs three launchable apps with their
 * own 8x8 icon bitmaps, gives this app its launcher icon and opens row 5 of the left drawer. The
 * tests check that cards are sorted by title with their package, class and exact icon. In
 * selection mode every app starts selected and a tap deselects. Send builds a zip under
 * IconRequestFragment.exportPath and a mail chooser. item and request rebuild the expected
 * appfilter lines and mail body from a title, package and class.
 */
package com.synelio.cyrcleit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synelio.cyrcleit.fragment.IconRequestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Request Icons (left drawer, position 5): app cards, the selection mode and the mail with the zip. */
@RunWith(RobolectricTestRunner.class)
public class IconRequestTest {

    /**
     * The mail body always starts with this header, even when no app is selected.
     */
    private static final String HEADER = "Please add these apps to your list of request :\n\n";
    /**
     * The bitmaps are kept so the card's icon can be compared by identity with assertSame.
     */
    private final Map<String, Bitmap> icons = new HashMap<>();
    private MainActivity activity;
    private ListView list;

    @Before
    public void installAppsAndOpenRequestIcons() {
        // The apps are installed out of alphabetical order, so the sorted card list shows that the
        // screen sorts by title.
        install("Gamma Notes", "org.gamma.notes");
        install("Alpha Mail", "org.alpha.mail");
        install("Beta Maps", "org.beta.maps");
        // Under Robolectric only icons set here exist; give this app its own launcher icon too.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(
                "com.synelio.cyrcleit", RuntimeEnvironment.getApplication().getDrawable(R.drawable.ic_launcher));
        activity = Screens.launchLicensed(Screens.launcherIntent());
        Screens.tapRow((ListView) activity.findViewById(R.id.left_drawer), 5);
        list = (ListView) activity.findViewById(R.id.icon_request_card_listview);
    }

    /**
     * An app needs three things to appear: a PackageInfo, a launcher ResolveInfo whose
     * nonLocalizedLabel is the card title, and an application icon.
     */
    private void install(String title, String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ResolveInfo launchable = new ResolveInfo();
        launchable.activityInfo = new ActivityInfo();
        launchable.activityInfo.packageName = pkg;
        launchable.activityInfo.name = pkg + ".Main";
        launchable.activityInfo.applicationInfo = info.applicationInfo;
        launchable.nonLocalizedLabel = title;
        pm.addResolveInfoForIntent(Screens.launcherIntent(), launchable);
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icons.put(pkg, icon);
        pm.setApplicationIcon(pkg, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), icon));
    }

    /** The view the card adapter builds for a position, as the list shows it. */
    private ViewGroup card(int position) {
        // getView with a null convertView builds a fresh card for the position, independent of
        // what the list has laid out.
        return (ViewGroup) list.getAdapter().getView(position, null, list);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachLaunchableAppAsCardWithItsIcon() {
        assertTrue(Screens.shown(activity) instanceof IconRequestFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.base_progressSpinner).getVisibility());

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(text(card(i), R.id.icon_request_main_inner_title));
        }
        // This app's own launcher entry is listed too, sorted among the installed ones.
        assertEquals(Arrays.asList("Alpha Mail", "Beta Maps", "Cyrcleit", "Gamma Notes"), titles);

        ViewGroup beta = card(1);
        assertEquals("org.beta.maps", text(beta, R.id.icon_request_main_inner_secondaryTitle));
        assertEquals("org.beta.maps.Main", text(beta, R.id.icon_request_main_inner_classTitle));
        // The card's first child is the icon view; assertSame checks that it shows the very bitmap
        // installed for that package.
        assertSame(icons.get("org.beta.maps"),
                ((BitmapDrawable) ((ImageView) beta.getChildAt(0)).getDrawable()).getBitmap());
    }

    private View startSelectionAndFindSend() {
        assertTrue(card(0).performLongClick());
        Screens.settle();
        View send = activity.getWindow().getDecorView().findViewById(R.id.menu_send);
        assertNotNull("selection mode shows the icon_request menu", send);
        return send;
    }

    private Intent sendAndAwaitMail(View send) {
        assertTrue(send.performClick());
        // The mail starts only after the zip work completes, so the test waits until a started
        // activity is queued, with a limit of 15000.
        assertTrue(Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static File zip() {
        // The name joins Build.DEVICE and Build.VERSION.RELEASE with a dash; for a device x on
        // release 15 it would be x-15.zip.
        return new File(IconRequestFragment.exportPath, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
    }

    @Test
    public void tapInSelectionModeDeselectsSoAllTappedSendsHeaderOnly() {
        View send = startSelectionAndFindSend();
        // Every app starts selected; a tap checks the card, which the adapter turns into deselecting it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View card = card(i);
            assertTrue(card.performClick());
            // The card reads as activated after the tap, which the adapter treats as deselected.
            assertTrue(card.isActivated());
        }

        Intent mail = sendAndAwaitMail(send);

        assertEquals(HEADER, mail.getStringExtra(Intent.EXTRA_TEXT));
        // With every app deselected, no zip is made and the body is just the header.
        assertFalse(zip().exists());
    }

    private static String item(String title, String pkg, String cls) {
        // The drawable name is the lowercased title with spaces turned into underscores: "Gamma
        // Notes" gives gamma_notes.
        return "<!-- " + title + " -->\n<item component=\"ComponentInfo{" + pkg + "/" + cls + "}\" drawable=\""
                + title.replace(" ", "_").toLowerCase() + "\"/>\n";
    }

    private static String request(String title, String pkg, String cls) {
        // One request block is the title, its appfilter line, a store page link for the package
        // and a separator line.
        return title + "\n" + item(title, pkg, cls) + "https://play.google.com/store/apps/details?id=" + pkg
                + "\n__________________\n\n";
    }

    @Test
    public void sendZipsSelectedIconsWithAppfilterAndOpensMail() throws Exception {
        View send = startSelectionAndFindSend();
        // Index 1 is deselected and index 0 is tapped twice, so the selection ends as index 0,
        // this app and the last card.
        card(1).performClick();              // Beta Maps: deselected
        card(0).performClick();              // Alpha Mail: deselected ...
        card(0).performClick();              // ... and selected again

        Intent mail = sendAndAwaitMail(send);

        List<Dialog> progress = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) progress.add(d);
        }
        // Exactly one progress dialog was shown, and it was dismissed before the mail started.
        assertEquals(1, progress.size());
        assertEquals("Getting Icons Ready for Send", shadowOf((ProgressDialog) progress.get(0)).getMessage());
        assertFalse(progress.get(0).isShowing());

        // A TreeMap sorts the entry names, so the comparison below does not depend on the order
        // inside the zip.
        Map<String, byte[]> entries = new TreeMap<>();
        try (ZipFile zip = new ZipFile(zip())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                entries.put(e.getName(), zip.getInputStream(e).readAllBytes());
            }
        }
        String appfilter = item("Alpha Mail", "org.alpha.mail", "org.alpha.mail.Main")
                + item("Cyrcleit", "com.synelio.cyrcleit", "com.synelio.cyrcleit.MainActivity")
                + item("Gamma Notes", "org.gamma.notes", "org.gamma.notes.Main");
        assertEquals(Arrays.asList("files/alpha_mail.png", "files/appfilter.xml", "files/cyrcleit.png",
                "files/gamma_notes.png"), new ArrayList<>(entries.keySet()));
        assertEquals(appfilter, new String(entries.get("files/appfilter.xml"), StandardCharsets.UTF_8));
        assertEquals("\u0089PNG", new String(entries.get("files/gamma_notes.png"), 0, 4, StandardCharsets.ISO_8859_1));
        // The staging folder used to build the zip is gone once the zip exists.
        assertFalse(new File(IconRequestFragment.exportPath, "files").exists());

        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("application/zip", mail.getType());
        // The attachment is a file Uri pointing at the same zip that was just read.
        assertEquals(Uri.parse("file://" + zip().getPath()), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Arrays.asList("support@example.com"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Icon Request for Cyrcleit", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(HEADER + request("Alpha Mail", "org.alpha.mail", "org.alpha.mail.Main")
                + request("Cyrcleit", "com.synelio.cyrcleit", "com.synelio.cyrcleit.MainActivity")
                + request("Gamma Notes", "org.gamma.notes", "org.gamma.notes.Main"),
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
