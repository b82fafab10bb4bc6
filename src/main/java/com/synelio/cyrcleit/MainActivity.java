/*
 * Hosts the theme app's screens in one activity with left and right navigation drawers, handing a
 * new fragment with R.id.content_frame and a tag to fragmentManager whenever a drawer item, an
 * intent or a fragment callback calls for a different screen. onCreate checks a stored license
 * flag, then shows the home screen (plus a changelog dialog for one launch state) and starts a
 * wallpaper manifest download. The first manifest received becomes the static wallpaperCache, and
 * each WallpaperFragment built here gets its wallpaperList in the bundle. handleIntent routes
 * search, set-wallpaper and icon-picker intents, with DisplayUtils flags recording whether
 * wallpapers are loaded, shown, requested by intent or in full view. The listener methods at the
 * end pair a start callback that opens a progress dialog with a later callback that finds or
 * reuses that dialog, so the start must come first.
 */
package com.synelio.cyrcleit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.a.q;
import android.support.v4.a.z;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.b.a.a.a.M;
import com.synelio.cyrcleit.dialogs.ChangelogDialog;
import com.synelio.cyrcleit.dialogs.CropProgressDialog;
import com.synelio.cyrcleit.dialogs.SendProgressDialog;
import com.synelio.cyrcleit.fragment.ContactFragment;
import com.synelio.cyrcleit.fragment.ImageSaveListener;
import com.synelio.cyrcleit.fragment.ExportListener;
import com.synelio.cyrcleit.fragment.HomeFragment;
import com.synelio.cyrcleit.fragment.IconRequestFragment;
import com.synelio.cyrcleit.fragment.IconsFragment;
import com.synelio.cyrcleit.fragment.LauncherFragment;
import com.synelio.cyrcleit.fragment.LicenseFragment;
import com.synelio.cyrcleit.fragment.SettingsFragment;
import com.synelio.cyrcleit.fragment.WallpaperFragment;
import com.synelio.cyrcleit.fragment.WallpaperFullFragment;
import com.synelio.cyrcleit.fragment.drawer.DrawerAdapter;
import com.synelio.cyrcleit.fragment.drawer.DrawerConfig;
import com.synelio.cyrcleit.fragment.drawer.NavigationDrawerActivity;
import com.synelio.cyrcleit.fragment.drawer.DrawerItem;
import com.synelio.cyrcleit.fragment.drawer.HeaderItem;
import com.synelio.cyrcleit.fragment.drawer.MenuItem2;
import com.synelio.cyrcleit.util.ChangelogText;
import com.synelio.cyrcleit.util.PackageUtils;
import com.synelio.cyrcleit.util.ThemeUtils;
import com.synelio.cyrcleit.util.state.DisplayUtils;
import com.synelio.cyrcleit.wallpaper.core.ManifestDownloader;
import com.synelio.cyrcleit.wallpaper.core.ManifestListener;
import com.synelio.cyrcleit.wallpaper.core.NavigationListener;
import com.synelio.cyrcleit.wallpaper.core.WallpaperHostListener;
import com.synelio.cyrcleit.wallpaper.core.WallpaperItem;
import com.synelio.cyrcleit.wallpaper.core.WallpaperManifest;
import com.synelio.cyrcleit.wallpaper.core.crop.CropBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callback interfaces so fragments and helpers can report back to this one
 * activity; each callback below either changes the screen or opens or closes a progress dialog.
 */
public class MainActivity extends NavigationDrawerActivity implements ImageSaveListener,  ExportListener, WallpaperHostListener, NavigationListener {

	/**
	 * Set to this in each onCreate, so it refers to the most recently created MainActivity.
	 */
	public static Activity activity;
	// wallpaper stuff
	private ArrayList wallpapers;
	/**
	 * Static so it outlives a single instance; it is also saved under "list_cache" in
	 * onSaveInstanceState and read back in onCreate's restore branch.
	 */
	private static WallpaperManifest wallpaperCache;

	// progress
	private ProgressDialog initDialog;
	/**
	 * Horizontal percentage dialog created in onImageReady, updated by onImageProgress and closed
	 * by onImageFailed, so both of those need onImageReady to have run first.
	 */
	private ProgressDialog downloadProgressDialog;
	/**
	 * Spinner dialog opened by onExportStarted and closed in onFileSaved.
	 */
	private ProgressDialog grabWallDialog;


	// fragments
	z fragmentManager = c();

	// logic
	boolean backPressedOnce = false;

	// Handy little thing to handle license fails
	private static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate so the theme is in place before the base class does its own
        // creation work.
        ThemeUtils.applyTheme(this);

		super.onCreate(savedInstanceState);
        // Cleared before the download started below, so the wallpaper branches wait for
        // onManifestLoaded to set it again.
        DisplayUtils.setWallpapersLoaded(false);
        com.a.a.d.a(this);
		activity = this;

		// Called on every creation, including the license-fail path and restores; when the URL
		// check inside fails, it does nothing.
		loadWallpaperManifest();

		// get a check for lisence valid
        SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // A missing key reads as false, so a fresh install lands on LicenseFragment until true is
        // stored under "license_check".
        Boolean checkAppLicense = pref.getBoolean("license_check",false);
		if (!checkAppLicense) {
			// lisence fail
			handler = new Handler();
			// The handler is created only on this path, so getHandler returns null unless some
			// creation went through here.
			fragmentManager.a().b(R.id.content_frame, new LicenseFragment(),
					"LicenseFrag").a();
			// No way to the drawers while the licence is unchecked: the home button stays off.
			getActionBar().setDisplayHomeAsUpEnabled(false);
			getActionBar().setHomeButtonEnabled(false);
		} else if (savedInstanceState == null) {

			// Is loaded or updating first
            final SharedPreferences prefNew = getSharedPreferences(this.getResources().getString(R.string.theme_title), Context.MODE_PRIVATE);
            // A launch state of 0 shows the changelog dialog under the tag "Dialog"; any other
            // value skips it.
            if ((ChangelogText.getLaunchState(this, prefNew) == 0)){
            ChangelogDialog changelogDialog = new ChangelogDialog();
            changelogDialog.a(fragmentManager, "Dialog");
            drawerLayout.e(leftDrawerList);
            }
			// The home screen is added only on a fresh start; after a restore, no fragment is
			// added here and only the cache is read back.
			fragmentManager.a().b(R.id.content_frame, new HomeFragment(),
					"HomeFrag").a();

			// Position 1, not 0, because getDrawerConfig puts a header at index 0 of the left
			// list, making Home the entry at index 1.
			leftDrawerList.setItemChecked(1, true);
		} else {
			// Null when no manifest had loaded at save time, because onSaveInstanceState then
			// never writes the key.
			wallpaperCache = (WallpaperManifest) savedInstanceState
					.get("list_cache");
		}

		// Runs for every creation, after the screen choice above, so a launching set-wallpaper or
		// pick-icon intent is still acted on.
		handleIntent(getIntent());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Records the screen name "MainActivity" under the "&cd" key each time the activity
		// becomes visible.
		ThemeApp.getTracker().a(M.b().a("&cd", "MainActivity").a());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Intents delivered to an already running instance go through the same routing as the
		// launching one.
		handleIntent(intent);
	}

	/**
	 * The three checks are independent ifs, so a single intent is tested against each of them in
	 * turn.
	 */
	private void handleIntent(Intent intent) {
		String action = intent.getAction();

		if (Intent.ACTION_VIEW.equals(intent.getAction())) {

			// The intent's data URI is queried as a search suggestion row.
			Cursor cursor = managedQuery(intent.getData(), null, null, null,
					null);

			if (ThemeUtils.iconPickerMode) {
				// retrieve search result
				if (cursor != null) {
					cursor.moveToFirst();

					// Reads the first row's SUGGEST_COLUMN_ICON_1 as an int icon id;
					// getColumnIndexOrThrow throws IllegalArgumentException if the row lacks that
					// column.
					Integer id = cursor.getInt(cursor
							.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
					ThemeUtils.returnIcon(this, id);
				}
			} else {
				// Outside picker mode, a search result only shows a hint toast and selects
				// nothing.
				Toast.makeText(
						this,
						"To select icons from search you need to choose \"Select Picture\" when changing icons on homescreen",
						Toast.LENGTH_LONG).show();
			}
		}

		// Reset for every intent, so the flag is true only while the current intent asks to set a
		// wallpaper.
		DisplayUtils.setWallpaperIntent(false);

		if (action != null&& action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER)) {

			DisplayUtils.setWallpaperIntent(true);

			// Three outcomes: a loaded manifest is shown at once at drawer position 3 (Wallpaper),
			// no network brings up an alert, and otherwise a download starts behind a blocking
			// dialog.
			if (DisplayUtils.areWallpapersLoaded()) {
				// start existing wall fragment
				q wallpaperFragment = new WallpaperFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("WallpaperFrag_data",
						wallpaperCache.wallpaperList);
				wallpaperFragment.f(bundle);
				fragmentManager.a().b(R.id.content_frame,
						wallpaperFragment, "WallpaperFrag").a();
				setTitle(getResources().getString(R.string.wallpaper_title));
				leftDrawerList.setItemChecked(3, true);
			} else if (!ThemeUtils.isNetworkAvailable(this)) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("No Connection Found.");
				builder.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
				builder.setPositiveButton("Okay",
						new ConnectionErrorListener(this));

				builder.show();
			} else {
				// download
				loadWallpaperManifest();
				// Clearing this flag is what lets onManifestLoaded dismiss initDialog and show the
				// wallpaper list once the manifest arrives.
				DisplayUtils.setWallpaperFragmentShown(false);
				initDialog = new ProgressDialog(this);
				initDialog.setMessage("Initializing Wallpapers");
				initDialog.setCancelable(false);
				initDialog.show();
			}
		}

		// Matches any of four actions, compared case-insensitively: the two standard pick actions
		// and two launcher-specific action strings.
		if (action != null
				&& (action.equalsIgnoreCase(Intent.ACTION_GET_CONTENT)
                || action.equalsIgnoreCase(Intent.ACTION_PICK)
                || action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")
                || action.equalsIgnoreCase("com.novalauncher.THEME"))) {
			// direct user to the icons Fragment so that he can choose a custom
			// Icon.
			if (ThemeUtils.iconsSection2() == null) {
				// Both branches open IconsFragment at drawer position 4 and call
				// ThemeUtils.setIconPickerMode(true); this branch also sets the PackageUtils flag.
				PackageUtils.iconPickerMode = true;
				fragmentManager.a().b(R.id.content_frame,
						new IconsFragment(), "IconsFrag").a();
				setTitle(getResources().getString(R.string.icon_title));
				leftDrawerList.setItemChecked(4, true);
				ThemeUtils.setIconPickerMode(true);
			} else {
				fragmentManager.a().b(R.id.content_frame,
						new IconsFragment(), "IconsFrag").a();
				setTitle(getResources().getString(R.string.icon_title));
				leftDrawerList.setItemChecked(4, true);
				ThemeUtils.setIconPickerMode(true);
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// Skipped when no manifest has loaded, so onCreate's restore branch then reads null.
		if (wallpaperCache != null)
			outState.putSerializable("list_cache", wallpaperCache);

		super.onSaveInstanceState(outState);
	}

	/**
	 * This should answer our DrawerConfig for the activity.
	 */
	@Override
	protected final DrawerConfig getDrawerConfig() {

		// Both lists start with a header at index 0, so checked positions elsewhere sit one past
		// the menu order: Home 1, Wallpaper 3, Icons 4. The numeric ids are what
		// onDrawerItemSelected switches on.
		DrawerItem[] left = { HeaderItem.create("Header"),
				MenuItem2.create(101,"Home", "A", true, this),
				MenuItem2.create(102,"Apply", "B", true, this),
				MenuItem2.create(103,"Wallpaper", "C", true, this),
				MenuItem2.create(104,"Icons", "D", true, this),
				MenuItem2.create(105,"Request Icons", "E", true, this),
				MenuItem2.create(204,"Rate Theme", "I", true, this)};

		DrawerItem[] right = { HeaderItem.create("Header"),
				MenuItem2.create(201,"Contact", "G", true, this),
				MenuItem2.create(303, "Community", "H", true, this),
				MenuItem2.create(305, "Zooper Skins", "F", true, this),
				MenuItem2.create(205, "More Themes", "L", true, this),
				MenuItem2.create(203, "Settings", "M", true, this)};

		DrawerConfig drawerConfig = new DrawerConfig();
		drawerConfig.setMainLayout(R.layout.activity_drawer);
		drawerConfig.setDrawerLayoutId(R.id.drawer_layout);
		drawerConfig.setLeftDrawerId(R.id.left_drawer);
		drawerConfig.setRightDrawerId(R.id.right_drawer);
		drawerConfig.setLeftDrawerItems(left);
		drawerConfig.setRightDrawerItems(right);
		drawerConfig
				.setDrawerShadow(R.color.transparent);
		// The same string serves as both the open and the close description.
		drawerConfig.setDrawerOpenDesc(R.string.theme_title);
		drawerConfig.setDrawerCloseDesc(R.string.theme_title);
		// Each adapter gets the same array that was passed to setLeftDrawerItems or
		// setRightDrawerItems, so the item lists and the adapter rows stay in step.
		drawerConfig.setLeftAdapter(new DrawerAdapter(this,
				R.layout.activity_drawer_item_left, left));
		drawerConfig.setRightAdapter(new DrawerAdapter(this,
				R.layout.activity_drawer_item_right, right));
		return drawerConfig;
	}

	/**
	 * Switches on the ids from getDrawerConfig. Most screen cases clear the full-view flag so that
	 * a later back press does not jump to the wallpaper list.
	 */
	@Override
	public final void onDrawerItemSelected(int drawerItemId) {

		// The options menu is rebuilt for whichever screen follows.
		invalidateOptionsMenu();

		switch (drawerItemId) {
		case 101:
			DisplayUtils.setWallpaperFullView(false);
			HomeFragment home = new HomeFragment();
			fragmentManager.a()
					.b(R.id.content_frame, home, "HomeFrag").a();
			break;
		case 102:
			DisplayUtils.setWallpaperFullView(false);
			LauncherFragment launch = new LauncherFragment();
			fragmentManager.a()
					.b(R.id.content_frame, launch, "LauncherFrag").a();
			break;
		case 103:
			// Here the network is checked before the loaded flag, the reverse of handleIntent, so
			// with no connection even a loaded manifest is not shown.
			if (!ThemeUtils.isNetworkAvailable(this)) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("No Connection Found.");
				builder.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
				builder.setPositiveButton("Okay",
						new ConnectionErrorListener(this));

				builder.show();

			} else if (!DisplayUtils.areWallpapersLoaded()) {
				// download
				loadWallpaperManifest();
				DisplayUtils.setWallpaperFragmentShown(false);
				initDialog = new ProgressDialog(this);
				initDialog.setMessage("Initializing Wallpapers");
				initDialog.setCancelable(false);
				initDialog.show();
			} else {
				// start existing wall fragment
				q wallpaperFragment = new WallpaperFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("WallpaperFrag_data", wallpaperCache.wallpaperList);
				wallpaperFragment.f(bundle);
				fragmentManager.a()
						.b(R.id.content_frame, wallpaperFragment, "WallpaperFrag").a();
			}
			break;
		case 104:
			DisplayUtils.setWallpaperFullView(false);
			IconsFragment iconFragment = new IconsFragment();
			fragmentManager.a()
					.b(R.id.content_frame, iconFragment, "IconsFrag").a();
			break;
		case 105:
			DisplayUtils.setWallpaperFullView(false);
			IconRequestFragment iconRequest = new IconRequestFragment();
			fragmentManager.a()
					.b(R.id.content_frame, iconRequest, "IconRequestFrag").a();
			break;
		case 106:
			DisplayUtils.setWallpaperFullView(false);
			IconRequestFragment helpFrag = new IconRequestFragment();
			fragmentManager.a()
					.b(R.id.content_frame, helpFrag, "HelpFrag").a();
			break;
		case 201:
			DisplayUtils.setWallpaperFullView(false);
			ContactFragment contactFragment = new ContactFragment();
			fragmentManager.a()
					.b(R.id.content_frame, contactFragment, "ContactFrag").a();
			break;
		case 202:
			DisplayUtils.setWallpaperFullView(false);
			ContactFragment aboutFragment = new ContactFragment();
			fragmentManager.a()
					.b(R.id.content_frame, aboutFragment, "AboutFrag").a();
			break;
		case 203:
			DisplayUtils.setWallpaperFullView(false);
			SettingsFragment settings = new SettingsFragment();
			fragmentManager.a()
					.b(R.id.content_frame, settings, "SettingsFrag").a();
			break;
		case 204:
			// open market with my theme app in rate mode
			DisplayUtils.setWallpaperFullView(false);
			Intent intentRate = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("market://details?" + "id=" + this.getPackageName()));
			try {
				startActivity(intentRate);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Cannot Find Play Store to open",
						Toast.LENGTH_SHORT).show();
			}
			break;
			case 305:
				// Opens a fixed store listing in whatever app handles the https link.
				Intent intentPhoenix = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.zwskin.phoenix"));
				try{
					startActivity(intentPhoenix);
				} catch (ActivityNotFoundException e){
					Toast.makeText(this, "Cannot Find Play Store to open",
							Toast.LENGTH_SHORT).show();
				}
				break;
		case 205:
			DisplayUtils.setWallpaperFullView(false);
			// The developer page is built from the authorName string resource.
			Intent intentAll = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("https://play.google.com/store/apps/developer?id="
							+ this.getString(R.string.authorName)));
			try {
				startActivity(intentAll);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Cannot Find Play Store to open",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 303:
			// open gplus community
			Intent intentCommunity = new Intent(Intent.ACTION_VIEW)
					.setData(Uri
							.parse("https://community.example/communities/theme"));
			try {
				startActivity(intentCommunity);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Cannot Find G+ to open",
						Toast.LENGTH_SHORT).show();
			}
			break;

		// Ids with no case here fall through without any action.
		default:
			// doing nothing :p
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// The theme is reapplied on every resume, not only in onCreate.
		ThemeUtils.applyTheme(this);
		
	}

	@Override
	public void onBackPressed() {
		// From the full-size wallpaper view, back returns to the wallpaper list instead of
		// counting toward exit.
		if (DisplayUtils.isWallpaperFullView()) {
			showWallpapers();
			DisplayUtils.setWallpaperFullView(false);
		} else {
			// Setting a back press twice to exit
			if (backPressedOnce) {
				super.onBackPressed();
				return;
			}

			// The first press only sets the flag and shows the hint; a second press while the flag
			// is still true exits through the default behaviour.
			this.backPressedOnce = true;
			Toast.makeText(this,
					getResources().getString(R.string.back_twice),
					Toast.LENGTH_SHORT).show();

			// After 2000 ms the posted ResetBackPressRunnable runs with this activity, which
			// limits how long the first press stays set.
			new Handler().postDelayed(new ResetBackPressRunnable(this),
					2000);

		}
	}

	/**
	 * Static and shared across instances; null unless some onCreate took the license-fail path.
	 */
	public static Handler getHandler() {
		return handler;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 1 selects the retry wording and a Retry button; any other id gives the
		// unlicensed body with a Buy button. Both versions have Quit and a cancel listener.
		boolean retry = (id == 1);
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setMessage(
						retry ? R.string.unlicensed_dialog_retry_body
								: R.string.unlicensed_dialog_body)
				.setPositiveButton(
						retry ? R.string.retry_button : R.string.buy_button,
						new RetryOrBuyListener(this, retry))
				.setNegativeButton(R.string.quit_button, new QuitListener(this))
				.setOnCancelListener(new CancelListener(this)).create();
	}

	private void loadWallpaperManifest() {
		String manifestUrl = getResources().getString(
				R.string.config_wallpaper_manifest_url_xxhdpi);
		// An empty or malformed URL resource skips the download without notice, which leaves the
		// wallpapers-loaded flag false.
		if (manifestUrl != null && URLUtil.isValidUrl(manifestUrl)) {
			ManifestDownloader.download(this, manifestUrl, new ManifestListener(this));
		}
	}

	@Override
	public final void onManifestLoaded(ArrayList manifests) {
		wallpapers = manifests;
		// Only the first manifest in the list is cached; the full list is kept in wallpapers.
		wallpaperCache = (WallpaperManifest) wallpapers.get(0);
		DisplayUtils.setWallpapersLoaded(true);
		// When a drawer item or an intent started the download, the flag is false and the list is
		// shown now; the flag is then set true, so a repeat delivery leaves the screen as it is.
		if (!DisplayUtils.isWallpaperFragmentShown()) {
			// The progress dialog is dismissed only while the activity is not finishing. An activity
			// made anew (the screen turned) while the manifest loaded never opened one.
			if (!isFinishing() && initDialog != null)
				initDialog.dismiss();
			DisplayUtils.setWallpaperFragmentShown(true);
			q wallpaperFrag = new WallpaperFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("WallpaperFrag_data", wallpaperCache.wallpaperList);
			wallpaperFrag.f(bundle);
			fragmentManager.a()
					.b(R.id.content_frame, wallpaperFrag, "WallpaperFrag").b();
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		return false;
	}
	

	/**
	 * The full view gets the single clicked item under "wallpaper_fragment_data"; onBackPressed
	 * returns from it through showWallpapers.
	 */
	@Override
	public final void onWallpaperClicked(WallpaperItem info) {
		// start detail page
		q wallpaperFragment = new WallpaperFullFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("wallpaper_fragment_data", info);
		wallpaperFragment.f(bundle);
		fragmentManager.a()
				.b(R.id.content_frame, wallpaperFragment, "WallpaperFullFrag").a();
	}

	@Override
	public final void showWallpapers() {
		// start existing wall fragment
		q wallpaperFragment = new WallpaperFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("WallpaperFrag_data",
				wallpaperCache.wallpaperList);
		wallpaperFragment.f(bundle);
		fragmentManager.a()
				.b(R.id.content_frame, wallpaperFragment, "WallpaperFrag").a();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	// Interface Methods from ImageSaveListener

	@Override
	public final void onSaveStarted() {
		// Registered under the tag "DIALOG_CROP", which onImagesSaved uses to find it again.
		final CropProgressDialog progress = new CropProgressDialog();
		progress.a(fragmentManager,"DIALOG_CROP");
		if (progress.b() != null) {
			progress.b().setCanceledOnTouchOutside(false);
		}
	}

	@Override
	public final void onImagesSaved(List imgs) {

		// Found by tag, and a missing dialog is simply skipped.
		final CropProgressDialog dialog = (CropProgressDialog) fragmentManager
				.a("DIALOG_CROP");
		if (dialog != null)
			dialog.dismissProgress();

		// Entry 0 is the source image and entry 1 the crop destination, so the list needs at least
		// two entries.
		Uri in = (Uri) imgs.get(0);

		Uri out = (Uri) imgs.get(1);

		// Aspect ratio and maximum size both use the theme's wallpaper width and height, so the
		// crop keeps that exact proportion and never exceeds that size.
		new CropBuilder(in)
				.output(out)
				.withAspect(ThemeUtils.wallpaperWidth,
						ThemeUtils.wallpaperHeight).withMaxSize(ThemeUtils.wallpaperWidth,
						ThemeUtils.wallpaperHeight).start(this);
	}

	@Override
	public final void onExportStart() {

		final SendProgressDialog progress = new SendProgressDialog();

		// Registered under the tag "DIALOG_ICON", which onExportReady looks up.
		progress.a(fragmentManager,"DIALOG_ICON");

		if (progress.b() != null) {
			progress.b().setCanceledOnTouchOutside(false);
		}

	}

	@Override
	public final void onExportReady(StringBuilder extras) {

		final SendProgressDialog dialog = (SendProgressDialog) fragmentManager
				.a("DIALOG_ICON");

		if (dialog != null)
			dialog.dismissProgress();

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		String targetZip = "file://" + IconRequestFragment.exportPath + "/"
				+ Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip";
		Uri uri = Uri.parse(targetZip);
		// The single recipient comes from the app_email string resource.
		String[] TO = { getString(R.string.app_email) };

		sendIntent.setType("application/zip");
		sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
		sendIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Icon Request for " + getString(R.string.app_name));
		sendIntent.putExtra(
				Intent.EXTRA_TEXT,
				extras
						.toString());

		sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			// The chooser lets the user pick a mail app; if none can handle the intent, the
			// exception goes to com.a.a.d.a and a toast is shown.
			startActivity(Intent.createChooser(sendIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			com.a.a.d.a(ex);
			Toast.makeText(this,
					"There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public final void onExportStarted() {
		// Not cancelable, so it stays up until onFileSaved dismisses it.
		grabWallDialog = new ProgressDialog(this);
		grabWallDialog.setMessage("Grabbing Wall From Cloud");
		grabWallDialog.setCancelable(false);
		grabWallDialog.show();
	}

	@Override
	public final void onFileSaved(File image) {
		// Needs onExportStarted to have run first, because grabWallDialog is created there.
		grabWallDialog.dismiss();
		Toast.makeText(this,
				"Wallpaper Saved To, " + image.toString() + "!",
				Toast.LENGTH_LONG).show();
	}

	

	@Override
	public final void onImageReady() {
		// A new dialog is created each time, and onImageProgress and onImageFailed act on
		// whichever one was created last.
		downloadProgressDialog = new ProgressDialog(this);
		downloadProgressDialog.setMessage("Grabbing Wall From Cloud");
		downloadProgressDialog
				.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		downloadProgressDialog.setProgress(0);
		downloadProgressDialog.setCancelable(false);
		downloadProgressDialog.show();

	}

	@Override
	public final void onImageProgress(int progress, int total) {
		// Float maths keeps small fractions: 30 of 120 gives 100f*30/120 = 25.0, rounded to 25,
		// where integer division of 30 by 120 would give 0.
		downloadProgressDialog.setProgress(Math.round(100.f * progress / total));
	}

	@Override
	public final void onImageFailed() {
		// Only the failure path closes the dialog here.
		downloadProgressDialog.dismiss();
	}


}
