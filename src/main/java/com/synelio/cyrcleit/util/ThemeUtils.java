// The app's own helpers: theme, icon lists, device names and the icon-picker state.
package com.synelio.cyrcleit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;

import java.util.ArrayList;

public final class ThemeUtils {

	/**
	 * Set to 1 by RestartTask before the activity restarts after a licence check.
	 */
	public static int restarted;
	/**
	 * Wallpaper height and width for the crop, written by SaveImagesTask.
	 */
	public static int wallpaperHeight;
	public static int wallpaperWidth;
	/**
	 * True while a launcher has asked for an icon (icon-picker mode).
	 */
	public static boolean iconPickerMode;

	/**
	 * Applies the app theme; called before super.onCreate.
	 */
	public static void applyTheme(Activity activity) {
		activity.setTheme(R.style.AppTheme);
	}

	/**
	 * Writes the same public static that callers may also set directly, so both routes change one
	 * process-wide flag; it stays set until something sets it false.
	 */
	public static void setIconPickerMode(boolean pickerMode) {
		iconPickerMode = pickerMode;
	}

	/**
	 * Returns the chosen icon to the launcher that asked for it, as a Bitmap and as a resource,
	 * and finishes the activity.
	 */
	public static void returnIcon(Activity activity, int iconRes) {
		// One result Intent carries two forms of the same icon: a decoded Bitmap under "icon" and
		// a package-plus-resource reference under EXTRA_SHORTCUT_ICON_RESOURCE.
		Intent intent = new Intent();
		intent.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), iconRes));
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, iconRes));
		// setResult has to come before finish, because a result set after the activity has
		// finished no longer reaches the caller.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	/**
	 * Adds the full wallpaper actions; WallpaperFullFragment matches them by title.
	 */
	public static void addWallpaperActions(Activity activity, Menu menu) {
		// menu.add(title) gives every item the id Menu.NONE, so these literal titles are the only
		// thing that tells the three actions apart.
		for (String title : new String[] { "Save", "Apply", "Exit" }) {
			menu.add(title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}

	/**
	 * A context for popup menus.
	 */
	public static Context popupContext(Context context) {
		// The wrapper keeps the given context's resources but applies PopupTheme on top, so popup
		// menus built from it take that style.
		return new ContextThemeWrapper(context, R.style.PopupTheme);
	}

	public static int searchTextColor(Context context) {
		return context.getColor(R.color.search_text);
	}

	public static int searchCloseIcon(Context context) {
		return R.drawable.ic_search_close;
	}

	public static int searchIcon(Context context) {
		return R.drawable.ic_search;
	}

	public static int cardsTheme(Context context) {
		return R.style.CardsTheme;
	}

	/**
	 * Density name; a density between two buckets gets the higher one.
	 */
	public static String densityName(Activity activity) {
		// Each bucket is tested with <=, so a density equal to a bucket's value maps to that
		// bucket. For example, 160 gives mdpi, 280 (above 240, at most 320) gives xhdpi and 640
		// gives xxxhdpi.
		int dpi = activity.getResources().getDisplayMetrics().densityDpi;
		if (dpi <= DisplayMetrics.DENSITY_LOW)
			return "ldpi";
		if (dpi <= DisplayMetrics.DENSITY_MEDIUM)
			return "mdpi";
		if (dpi <= DisplayMetrics.DENSITY_HIGH)
			return "hdpi";
		if (dpi <= DisplayMetrics.DENSITY_XHIGH)
			return "xhdpi";
		if (dpi <= DisplayMetrics.DENSITY_XXHIGH)
			return "xxhdpi";
		return "xxxhdpi";
	}

	/**
	 * Screen size name; an undefined size counts as normal.
	 */
	public static String screenSizeName(Activity activity) {
		// The mask keeps only the size bits of screenLayout and drops the other flags packed into
		// the same int, so the cases compare sizes alone.
		switch (activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			return "small";
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			return "large";
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			return "xlarge";
		default:
			return "normal";
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// unavailable here. A network that exists but is still connecting also counts as
		// unavailable.
		return info != null && info.isConnected();
	}

	// The six icon sections and the docks, as drawable ids.

	public static ArrayList<Integer> iconsSection1() {
		return drawables(R.array.icons_section1);
	}

	public static ArrayList<Integer> iconsSection2() {
		return drawables(R.array.icons_section2);
	}

	public static ArrayList<Integer> iconsSection3() {
		return drawables(R.array.icons_section3);
	}

	public static ArrayList<Integer> iconsSection4() {
		return drawables(R.array.icons_section4);
	}

	public static ArrayList<Integer> iconsSection5() {
		return drawables(R.array.icons_section5);
	}

	public static ArrayList<Integer> iconsSection6() {
		return drawables(R.array.icons_section6);
	}

	public static ArrayList<Integer> docks() {
		return drawables(R.array.dock_pack);
	}

	/**
	 * Resolves the drawable names of a string array; names with no drawable are skipped.
	 */
	private static ArrayList<Integer> drawables(int arrayId) {
		// The context comes from ThemeApp rather than from a caller, so the lists can be built
		// without an activity.
		Context context = ThemeApp.getContext();
		Resources resources = context.getResources();
		ArrayList<Integer> ids = new ArrayList<>();
		for (String name : resources.getStringArray(arrayId)) {
			// getIdentifier returns 0 for a name with no drawable in this package. So an array of
			// five names with one unknown name yields four ids, still in array order.
			int id = resources.getIdentifier(name, "drawable", context.getPackageName());
			if (id != 0)
				ids.add(id);
		}
		return ids;
	}
}
