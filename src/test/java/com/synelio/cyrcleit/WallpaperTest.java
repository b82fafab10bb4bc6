/*
 * Robolectric tests for the app's wallpaper section, reached through drawer row 3, the
 * ACTION_SET_WALLPAPER intent, the grid and the full view's menu. Each test writes two
 * solid-colour PNGs into a temporary folder and serves them from port 8765. It then waits with
 * Screens.settleUntil for thumbnails, the full image, saved files or the set wallpaper, and reads
 * pixel (0,0) to tell which image arrived. reset clears static DisplayUtils flags and restarts the
 * ImageLoader singleton before each test, and stopServer frees the fixed port after it, so no
 * state carries into the next test.
 */
package com.synelio.cyrcleit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sun.net.httpserver.HttpServer;
import com.synelio.cyrcleit.fragment.WallpaperFragment;
import com.synelio.cyrcleit.fragment.WallpaperFullFragment;
import com.synelio.cyrcleit.util.ThemeUtils;
import com.synelio.cyrcleit.util.state.DisplayUtils;
import com.synelio.cyrcleit.wallpaper.core.photoview.PhotoView;
import com.synelio.cyrcleit.wallpaper.server.WallpaperServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /**
     * Opaque solid colours (alpha byte ff), so any pixel of a thumbnail, full image or wallpaper
     * tells which file it came from. Neither equals 0, the value thumbColor returns while a cell
     * is still loading.
     */
    private static final int ALPHA = 0xff3366cc;
    private static final int BETA = 0xffcc6633;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned only by startServer; tests that never call it leave it null, which is why
     * stopServer checks for null.
     */
    private HttpServer server;

    @Before
    public void reset() {
        // These DisplayUtils flags are static and would otherwise keep whatever the previous test
        // left, so every test starts with the full view off and the wallpaper fragment flag set to
        // true.
        DisplayUtils.setWallpaperFullView(false);
        DisplayUtils.setWallpaperFragmentShown(true);
        // The loader's singleton outlives a test: start it afresh on this test's application.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes the listening socket without waiting for open exchanges, so the next
            // test can bind port 8765 again.
            server.stop(0);
        }
    }

    /** Writes two images of different sizes and serves them with the stand-in on port 8765. */
    private void startServer() throws Exception {
        writeImage("alpha", 1440, 1280, ALPHA);
        // Wider than the small wallpaper size: scaling it to cover 720x640 takes the height-growth path.
        writeImage("beta", 393, 330, BETA);
        server = WallpaperServer.start(folder.getRoot(), 8765);
    }

    /**
     * Writes name.png into the temporary folder. The name without its extension is what later
     * shows: the full-view test expects the title beta and the saved file beta.jpg for beta.png.
     */
    private void writeImage(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The "No Connection Found." dialog shows; its Okay button closes it. */
    private static void assertNoConnectionDialog() {
        // Of all the dialogs shown so far, keeps only the AlertDialogs with this title and takes
        // the last one through reduce((a, b) -> b), so a dialog left from an earlier tap cannot
        // pass the check. orElseThrow fails the test when none was shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog
                        && "No Connection Found.".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                .reduce((a, b) -> b).orElseThrow();
        assertTrue(dialog.isShowing());
        Button okay = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Okay", okay.getText().toString());
        okay.performClick();
        // Runs the work the click posted before the dialog is checked as dismissed.
        Screens.settle();
        assertFalse(dialog.isShowing());
    }

    /** The "Initializing Wallpapers" dialog shows until the manifest lands, then the grid. */
    private static void assertLoadsThenGrid(MainActivity activity) {
        // Assumes the progress dialog is the latest one shown; if another dialog came last, the
        // cast throws and the test fails.
        ProgressDialog init = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(init.isShowing());
        assertEquals("Initializing Wallpapers", shadowOf(init).getMessage().toString());
        assertTrue(Screens.settleUntil(() -> Screens.shown(activity) instanceof WallpaperFragment, 15000));
        // Once the WallpaperFragment is shown, the progress dialog must already be gone.
        assertFalse(init.isShowing());
    }

    private static GridView grid(MainActivity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.wallpaper_grid);
        // The grid has two cells, one per served image, only after the manifest has been read and
        // the adapter filled.
        assertTrue(Screens.settleUntil(() -> grid.getChildCount() == 2, 15000));
        return grid;
    }

    /** The first pixel of a cell's loaded thumbnail, or 0 while it loads (progress bar shown). */
    private static int thumbColor(GridView grid, int position) {
        View cell = grid.getChildAt(position);
        Drawable thumb = ((ImageView) cell.findViewById(R.id.wp_thumb)).getDrawable();
        // A cell counts as loaded only when its progress view is GONE and its thumbnail is a
        // BitmapDrawable. Otherwise the method returns 0, which matches neither colour, so
        // settleUntil keeps polling.
        return cell.findViewById(R.id.progress).getVisibility() == View.GONE && thumb instanceof BitmapDrawable
                ? ((BitmapDrawable) thumb).getBitmap().getPixel(0, 0) : 0;
    }

    /**
     * The first tap on row 3, made with the network removed, must show the no-connection dialog
     * and leave the screen as it was. Restoring the network and starting the server then lets a
     * second tap load the manifest and both thumbnails. A round trip through row 1 must come back
     * without a new dialog.
     */
    @Test
    public void drawerWallpaperShowsNoConnectionThenLoadsThenGridAtOnce() throws Exception {
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        ListView left = (ListView) activity.findViewById(R.id.left_drawer);
        // Saved here so it can be restored later; setting it to null makes the app see no active
        // network.
        NetworkInfo online = connectivity().getActiveNetworkInfo();

        shadowOf(connectivity()).setActiveNetworkInfo(null);
        Screens.tapRow(left, 3);
        assertNoConnectionDialog();
        assertFalse(Screens.shown(activity) instanceof WallpaperFragment);

        // The server starts after the launch, so the manifest loads only after this tap.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        startServer();
        left.performItemClick(left.getAdapter().getView(3, null, left), 3, 3);
        assertLoadsThenGrid(activity);
        GridView grid = grid(activity);
        assertTrue(Screens.settleUntil(
                () -> thumbColor(grid, 0) == ALPHA && thumbColor(grid, 1) == BETA, 15000));

        // If the latest dialog is the same object before and after the round trip, returning to
        // wallpapers opened no new progress dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        Screens.tapRow(left, 1);
        Screens.tapRow(left, 3);
        assertTrue(Screens.shown(activity) instanceof WallpaperFragment);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    /**
     * The same flow as the drawer test, started by ACTION_SET_WALLPAPER: the intent first arrives
     * at launch with no network, then again through onNewIntent once online.
     */
    @Test
    public void setWallpaperIntentShowsNoConnectionThenLoadsThenGridAtOnce() throws Exception {
        Intent setWallpaper = new Intent(Intent.ACTION_SET_WALLPAPER);
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = Screens.launchLicensed(setWallpaper);
        assertNoConnectionDialog();

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        startServer();
        activity.onNewIntent(setWallpaper);
        assertLoadsThenGrid(activity);

        Dialog last = ShadowDialog.getLatestDialog();
        Screens.tapRow((ListView) activity.findViewById(R.id.left_drawer), 1);
        // A repeated intent from another screen (row 1) must bring back the WallpaperFragment and
        // its title without showing a new dialog.
        activity.onNewIntent(setWallpaper);
        Screens.settle();
        assertTrue(Screens.shown(activity) instanceof WallpaperFragment);
        assertEquals(activity.getString(R.string.wallpaper_title), activity.getTitle());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    /** Taps a wallpaper of the grid and waits for its full image, of the given colour. */
    private static void openFull(MainActivity activity, int position, int color) {
        // Clicks the cell at position, passing the position as the id too. It then waits for
        // WallpaperFullFragment and for its PhotoView to hold a bitmap whose first pixel is the
        // expected colour, which proves that the right wallpaper's full image arrived.
        GridView grid = grid(activity);
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertTrue(Screens.settleUntil(() -> Screens.shown(activity) instanceof WallpaperFullFragment, 15000));
        PhotoView photo = (PhotoView) activity.findViewById(R.id.wp_image);
        assertTrue(Screens.settleUntil(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0) == color, 15000));
    }

    /** Applies the full view's wallpaper and waits until it is set. */
    private static WallpaperManager apply(MainActivity activity) {
        // Item 1 of the options menu is Apply; fullViewSavesAppliesAndReturnsToGrid checks the
        // menu titles. The shadow WallpaperManager keeps the bitmap set for FLAG_SYSTEM, so a
        // non-null bitmap means the app has set the wallpaper.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(activity).getOptionsMenu().getItem(1));
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        assertTrue(Screens.settleUntil(
                () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 15000));
        return wallpapers;
    }

    @Test
    public void wallpapersTappedWhileTheManifestCannotLoadShowAfterTheScreenTurns() throws Exception {
        // No server yet: the manifest cannot load, so the wallpaper tap leaves its dialog up.
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        Screens.tapRow((ListView) activity.findViewById(R.id.left_drawer), 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        startServer();
        // The activity is rebuilt as on a screen turn. With the server now up, the new instance
        // must still reach the WallpaperFragment for the tap made before the rebuild.
        MainActivity turned = Screens.launched.recreate().get();
        assertTrue(Screens.settleUntil(() -> Screens.shown(turned) instanceof WallpaperFragment, 15000));
    }

    /**
     * The manifest loads first and then the server stops, so the grid still gets its two cells but
     * the full-size image request fails. The Grabbing Wall From Cloud dialog must close anyway.
     */
    @Test
    public void fullImageThatCannotLoadClosesItsProgressDialog() throws Exception {
        startServer();
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        assertTrue(Screens.settleUntil(DisplayUtils::areWallpapersLoaded, 15000));
        server.stop(0);
        Screens.tapRow((ListView) activity.findViewById(R.id.left_drawer), 3);
        GridView grid = grid(activity);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(Screens.settleUntil(() -> Screens.shown(activity) instanceof WallpaperFullFragment, 15000));
        ProgressDialog grab = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Grabbing Wall From Cloud", shadowOf(grab).getMessage().toString());
        assertTrue(Screens.settleUntil(() -> !grab.isShowing(), 15000));
    }

    @Test
    @Config(qualifiers = "large-xxhdpi")
    public void largeXxhdpiScreenCropsToTheMediumSizeItScaledTo() throws Exception {
        startServer();
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        assertTrue(Screens.settleUntil(DisplayUtils::areWallpapersLoaded, 15000));
        Screens.tapRow((ListView) activity.findViewById(R.id.left_drawer), 3);
        openFull(activity, 0, ALPHA);
        apply(activity);
        // ThemeUtils.wallpaperWidth and wallpaperHeight are static values left behind by applying;
        // on large-xxhdpi they must equal the wall_medium size resources.
        assertEquals(activity.getResources().getInteger(R.integer.wall_medium_width), ThemeUtils.wallpaperWidth);
        assertEquals(activity.getResources().getInteger(R.integer.wall_medium_height), ThemeUtils.wallpaperHeight);
    }

    /**
     * Runs the whole full view. It opens beta and checks its title and three-item menu, then uses
     * Save, Apply and Exit, and finally opens alpha and leaves it with Back.
     */
    @Test
    public void fullViewSavesAppliesAndReturnsToGrid() throws Exception {
        startServer();
        MainActivity activity = Screens.launchLicensed(Screens.launcherIntent());
        assertTrue(Screens.settleUntil(DisplayUtils::areWallpapersLoaded, 15000));
        Screens.tapRow((ListView) activity.findViewById(R.id.left_drawer), 3);
        CharSequence gridTitle = activity.getActionBar().getTitle();
        openFull(activity, 1, BETA);
        ProgressDialog grab = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Grabbing Wall From Cloud", shadowOf(grab).getMessage().toString());
        // By the time openFull has seen the image, the grab dialog must already be dismissed.
        assertFalse(grab.isShowing());
        assertEquals("beta", activity.getActionBar().getTitle());
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(3, menu.size());
        assertEquals("Save", menu.getItem(0).getTitle());
        assertEquals("Apply", menu.getItem(1).getTitle());
        assertEquals("Exit", menu.getItem(2).getTitle());

        // The save path is external storage plus this fixed folder. The expected toast text embeds
        // the full path of beta.jpg through File.toString.
        File dir = new File(Environment.getExternalStorageDirectory(), "Synelio/Cyrcleit/Wallpapers");
        File saved = new File(dir, "beta.jpg");
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
        String toast = "Wallpaper Saved To, " + saved + "!";
        assertTrue(Screens.settleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 15000));
        // decodeFile returns null for a missing or undecodable file, so this proves that a real
        // image was written.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));

        WallpaperManager wallpapers = apply(activity);
        // Robolectric's default screen is normal mdpi: the small wallpaper size.
        int width = activity.getResources().getInteger(R.integer.wall_small_width);
        int height = activity.getResources().getInteger(R.integer.wall_small_height);
        // The set wallpaper, the saved file and beta_crop.jpg in the same folder must all have
        // exactly the small wallpaper width and height.
        for (Bitmap bitmap : new Bitmap[] { shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM),
                BitmapFactory.decodeFile(saved.getPath()),
                BitmapFactory.decodeFile(new File(dir, "beta_crop.jpg").getPath()) }) {
            assertEquals(width, bitmap.getWidth());
            assertEquals(height, bitmap.getHeight());
        }

        // Exit (item 2) here and Back below must each return to the grid with its original title.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(2));
        Screens.settle();
        assertTrue(Screens.shown(activity) instanceof WallpaperFragment);
        assertEquals(gridTitle, activity.getActionBar().getTitle());

        GridView again = grid(activity);
        again.performItemClick(again.getChildAt(0), 0, 0);
        Screens.settle();
        assertEquals("alpha", activity.getActionBar().getTitle());
        activity.onBackPressed();
        Screens.settle();
        assertTrue(Screens.shown(activity) instanceof WallpaperFragment);
        assertEquals(gridTitle, activity.getActionBar().getTitle());
    }
}
