/*
 * Handles taps on the launcher cards: each card position from 0 to 13 maps to one third-party
 * launcher package, and the tap sends that launcher this app's package name through the intent or
 * broadcast that launcher expects. Every branch first asks PackageUtils whether the launcher's
 * package, or for Smart and Lucid either of two packages, is present. If it is present, the branch
 * builds and sends the launcher-specific intent; if not, it builds a LauncherDialog with the
 * launcher's icon, name, a not-found message and package name. Strings and the package name are
 * read through the LauncherFragment given to the constructor, while the Inspire and Nine branches
 * use the static MainActivity.activity instead.
 */
package com.synelio.cyrcleit.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import com.b.a.a.a.M;
import com.synelio.cyrcleit.MainActivity;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.dialogs.LauncherDialog;
import com.synelio.cyrcleit.fragment.afollestad.cardsui.CardClickListener;
import com.synelio.cyrcleit.util.PackageUtils;

/**
 * Package-private and created in the shown code only by LauncherFragment; it keeps no state
 * besides the fragment reference, so one instance serves every click on the list.
 */
final class LauncherCardClickListener implements CardClickListener {

    /**
     * The fragment that owns the card list; every branch reads strings, the package name and the
     * k() argument for the dialog through it, so it must stay set for the listener's lifetime.
     */
    private LauncherFragment fragment;

    LauncherCardClickListener(LauncherFragment fragment) {
        this.fragment = fragment;
    }

    // Positions match the order of the cards added in LauncherFragment
    @Override
    public final void onCardClick(int position) {

        // The position checks are separate ifs rather than else-ifs, but position is a single
        // value, so at most one branch runs; a position below 0 or above 13 matches none and the
        // tap does nothing.
        if (position == 0)
            // ACTION
        {

            // Before the installed check, the branch hands ThemeApp's tracker a value built by M.a
            // from "ui_action", "apply_theme" and this launcher's label, so the value is sent
            // whether or not the launcher is present.
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "action", null).a());

            if (PackageUtils.isInstalled("com.actionlauncher.playstore", fragment.i())) {

                // No action string is hard-coded for Action; the package manager is asked for that
                // package's own launch intent, and the apply request rides on it as an extra.
                Intent intent4action = fragment.i().getPackageManager()
                        .getLaunchIntentForPackage("com.actionlauncher.playstore");
                // The extra key "apply_icon_pack" carries this app's package name, taken from
                // fragment.i().
                intent4action.putExtra("apply_icon_pack", fragment.i().getPackageName());
                fragment.a(intent4action);
                Toast.makeText(fragment.i(), fragment.a(R.string.applyactiontoast),
                        Toast.LENGTH_LONG ).show();
            } else {
                // Not-installed path: the dialog gets the launcher icon, its title string, the
                // shared not-found string and the same package name that was checked, then a(...)
                // is called with fragment.k() and the tag "launcher". Every branch below repeats
                // this shape.
                new LauncherDialog(R.drawable.app_icon_action,
                                fragment.a(R.string.launcher_action),
                                fragment.a(R.string.launcher_notfound),
                                "com.actionlauncher.playstore")
                        .a(fragment.k(), "launcher");
            }
        }
        if (position == 1)
        // APEX
        {

            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "apex", null).a());

            if (PackageUtils.isInstalled("com.anddoes.launcher", fragment.i())) {

                // Apex is addressed only by an action string with no package set, so any installed
                // app that declares this action can resolve it.
                Intent intent4apex = new Intent("com.anddoes.launcher.SET_THEME");
                intent4apex.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME",
                        fragment.i().getPackageName());
                // If the call throws ActivityNotFoundException, a short toast is shown. The apply
                // toast after the try still runs, so a failed call shows both toasts, one after
                // the other.
                try {
                    fragment.a(intent4apex);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(fragment.i(), fragment.a(R.string.applyapextoast),
                        Toast.LENGTH_SHORT).show();
            } else {
                new LauncherDialog(R.drawable.app_icon_apex,
                                fragment.a(R.string.launcher_apex),
                                fragment.a(R.string.launcher_notfound),
                                "com.anddoes.launcher").a(fragment.k(), "launcher");
            }
        }
        if (position == 2)
        // NOVA
        {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "nova", null).a());

            if (PackageUtils.isInstalled("com.teslacoilsw.launcher", fragment.i())) {

                Intent intent4nova = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                // setPackage limits resolution to Nova's own package, so no other app that
                // declares the same action can receive it.
                intent4nova.setPackage("com.teslacoilsw.launcher");
                // Two extras: a fixed type string and this app's package name under Nova's extra
                // keys.
                intent4nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                intent4nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE",
                        fragment.i().getPackageName());
                try {
                    fragment.a(intent4nova);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                new LauncherDialog(R.drawable.app_icon_nova,
                                fragment.a(R.string.launcher_nova),
                                fragment.a(R.string.launcher_notfound),
                                "com.teslacoilsw.launcher").a(fragment.k(), "launcher");
            }
        }
        if (position == 3)
        // KK Launcher
        {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "kklauncher", null).a());

            if (PackageUtils.isInstalled("com.kk.launcher", fragment.i())) {

                // KK follows the same pattern as Nova: an action string, setPackage to the KK
                // package, and extras naming the theme.
                Intent intent4kk = new Intent("com.kk.launcher.APPLY_ICON_THEME");
                intent4kk.setPackage("com.kk.launcher");
                // The theme name comes from R.string.app_name and the package from fragment.i(),
                // so both values follow this app's resources and package.
                intent4kk.putExtra("com.kk.launcher.theme.EXTRA_NAME",
                        fragment.a(R.string.app_name));
                intent4kk
                        .putExtra("com.kk.launcher.theme.EXTRA_PKG", fragment.i().getPackageName());
                try {
                    fragment.a(intent4kk);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                new LauncherDialog(R.drawable.app_icon_kk,
                        fragment.a(R.string.launcher_kklauncher),
                        fragment.a(R.string.launcher_notfound),
                        "com.kk.launcher").a(fragment.k(), "launcher");
            }
        }
        if (position == 4) {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "smart", null).a());

            // SMART

            if (!PackageUtils.isInstalled("ginlemon.flowerfree", fragment.i()) && !PackageUtils
                    .isInstalled("ginlemon.flowerpro", fragment.i())) {
                // Smart counts as installed when either the free or the pro package is present;
                // only when both are absent is the dialog built, and it names only the free
                // package.
                new LauncherDialog(R.drawable.app_icon_smart,
                                fragment.a(R.string.launcher_smart),
                                fragment.a(R.string.launcher_notfound),
                                "ginlemon.flowerfree").a(fragment.k(), "launcher");

            } else {
                // The intent is built with setAction and a single "package" extra and no target
                // package, so resolution depends on which installed app declares the action.
                Intent intent4smart =
                        new Intent().setAction("ginlemon.smartlauncher.setGSLTHEME")
                                .putExtra("package", fragment.i().getPackageName());
                try
                {
                    fragment.a(intent4smart);
                    // Unlike Apex, the apply toast sits inside the try, so it appears only when
                    // fragment.a(...) returns without throwing.
                    Toast.makeText(fragment.i(),
                            fragment.a(R.string.applysmarttoast),
                            Toast.LENGTH_LONG ).show();

                }

                catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (position == 5) {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "aviate", null).a());

            if (PackageUtils.isInstalled("com.tul.aviate", fragment.i())) {
                Intent intent4aviate = new Intent("com.tul.aviate.SET_THEME");
                intent4aviate.putExtra("THEME_PACKAGE", fragment.i().getPackageName());
                // FLAG_ACTIVITY_NEW_TASK is added to the Aviate intent; it is the only branch
                // handed to fragment.a(...) that sets a flag.
                intent4aviate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    fragment.a(intent4aviate);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(fragment.i(), fragment.a(R.string.applyaviatetoast),
                        Toast.LENGTH_SHORT).show();
            } else {
                new LauncherDialog(R.drawable.app_icon_aviate,
                                fragment.a(R.string.launcher_aviate),
                                fragment.a(R.string.launcher_notfound),
                                "com.tul.aviate").a(fragment.k(), "launcher");
            }
        }
        if (position == 6) {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "inspire", null).a());

            if (PackageUtils.isInstalled("com.bam.android.inspirelauncher", fragment.i())) {
                // Inspire gets two separate broadcasts with the same action, first carrying
                // "theme_name" and then "icon_pack_name", both with this app's package name and
                // both sent through MainActivity.activity.
                Intent themeBroadcast = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
                themeBroadcast.putExtra("theme_name",
                        MainActivity.activity.getPackageName());
                themeBroadcast.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.activity.sendBroadcast(themeBroadcast);
                Intent iconPackBroadcast = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
                iconPackBroadcast.putExtra("icon_pack_name",
                        MainActivity.activity.getPackageName());
                iconPackBroadcast.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.activity.sendBroadcast(iconPackBroadcast);
                Intent launcherIntent = new Intent();
                // After the broadcasts, an explicit ComponentName names the Launcher class inside
                // the Inspire package, so startActivity opens that exact activity; no intent
                // filter matching is involved.
                launcherIntent.setComponent(new ComponentName( "com.bam.android.inspirelauncher", "com.bam.android.inspirelauncher.Launcher"));
                try {
                    MainActivity.activity.startActivity( launcherIntent );
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(),
                            "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                new LauncherDialog(R.drawable.app_icon_inspire,
                        fragment.a(R.string.launcher_inspire),
                        fragment.a(R.string.launcher_notfound),
                        "com.bam.android.inspirelauncher").a(fragment.k(), "launcher");
            }
        }
        if (position == 7)
        // adw

        {
            // ADW sends an implicit action intent with the theme name extra set to this app's
            // package name.
            if (PackageUtils.isInstalled("org.adw.launcher", fragment.i())) {

                Intent intent4adw = new Intent("org.adw.launcher.SET_THEME");
                intent4adw.putExtra("org.adw.launcher.theme.NAME",
                        fragment.i().getPackageName());
                try {
                    fragment.a(intent4adw);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(fragment.i(), fragment.a(R.string.applyadwtoast),
                        Toast.LENGTH_SHORT).show();

            } else {
                new LauncherDialog(R.drawable.app_icon_adw,
                                fragment.a(R.string.launcher_adw),
                                fragment.a(R.string.launcher_notfound), "org.adw.launcher")
                        .a(fragment.k(), "launcher");
            }
        }
        if (position == 8)
        // adwEx
        {
            // ADWEx is checked under its own package, but the intent uses the same action string
            // and extra key as the ADW branch above; only the installed check and the dialog's
            // package differ.
            if (PackageUtils.isInstalled("org.adwfreak.launcher", fragment.i())) {

                Intent intent4adwex = new Intent("org.adw.launcher.SET_THEME");
                intent4adwex.putExtra("org.adw.launcher.theme.NAME",
                        fragment.i().getPackageName());
                try {
                    fragment.a(intent4adwex);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(fragment.i(), fragment.a(R.string.applyadwtoast),
                        Toast.LENGTH_SHORT).show();
            } else {
                new LauncherDialog(R.drawable.app_icon_adwex,
                                fragment.a(R.string.launcher_adwex),
                                fragment.a(R.string.launcher_notfound),
                                "org.adwfreak.launcher").a(fragment.k(), "launcher");
            }
        }

        if (position == 9) {

            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "lucid", null).a());
            // Lucid, like Smart, accepts either of two packages, while the dialog offers only the
            // first one.
            if (PackageUtils.isInstalled("com.powerpoint45.launcher", fragment.i())
                    || PackageUtils.isInstalled("com.powerpoint45.launcherpro", fragment.i())) {

                Intent intent4lucid = new Intent("com.powerpoint45.action.APPLY_THEME");
                intent4lucid.putExtra("icontheme", fragment.i().getPackageName());
                try {
                    fragment.a(intent4lucid);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                new LauncherDialog(R.drawable.app_icon_lucid,
                                fragment.a(R.string.launcher_lucid),
                                fragment.a(R.string.launcher_notfound),
                                "com.powerpoint45.launcher").a(fragment.k(), "launcher");
            }
        }

        if (position == 10)
        // GO
        {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "go", null).a());

            if (PackageUtils.isInstalled("com.gau.go.launcherex", fragment.i())) {

                // GO is reached by broadcast rather than by fragment.a(...): the intent carries
                // the integer 1 under "type" and this app's package name under "pkgname".
                Intent intent4go = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                intent4go.putExtra("type", 1);
                intent4go.putExtra("pkgname", fragment.i().getPackageName());
                try {
                    // Sent with fragment.i().sendBroadcast; the short apply toast after the try is
                    // shown in every case where the launcher is installed.
                    fragment.i().sendBroadcast(intent4go);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(fragment.i(), fragment.a(R.string.applygotoast),
                        Toast.LENGTH_SHORT).show();
            } else {
                new LauncherDialog(R.drawable.app_icon_go, fragment.a(R.string.launcher_go),
                                fragment.a(R.string.launcher_notfound),
                                "com.gau.go.launcherex").a(fragment.k(), "launcher");
            }
        }

        if (position == 11)
        // NEXT
        {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "next", null).a());
            if (PackageUtils.isInstalled("com.gtp.nextlauncher", fragment.i())) {

                // Next gets ACTION_MAIN with an explicit component naming ThemeManageActivity in
                // its package; this intent carries no extra naming this app.
                Intent intent4next = new Intent(Intent.ACTION_MAIN);
                intent4next.setComponent(new ComponentName("com.gtp.nextlauncher",
                        "com.gtp.nextlauncher.themeManager.ThemeManageActivity"));
                try {
                    fragment.a(intent4next);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
                // The toast here is LENGTH_LONG, like the Action, Smart and Solo toasts; Apex,
                // Aviate, ADW, ADWEx and GO use LENGTH_SHORT.
                Toast.makeText(fragment.i(), fragment.a(R.string.applynexttoast),
                        Toast.LENGTH_LONG ).show();
            } else {
                new LauncherDialog(R.drawable.app_icon_next,
                                fragment.a(R.string.launcher_next),
                                fragment.a(R.string.launcher_notfound),
                                "com.gtp.nextlauncher").a(fragment.k(), "launcher");
            }
        }

        if (position == 12) {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "ninelauncher", null).a());

            if (PackageUtils.isInstalled("com.gridappsinc.launcher.free", fragment.i())) {

                // Nine is reached by a broadcast through MainActivity.activity with this app's
                // package under "iconpkg" and the boolean true under "launch"; this branch has no
                // try block and shows no toast.
                Intent broadcastIntentNine = new Intent( "com.gridappsinc.launcher.action.THEME" );
                broadcastIntentNine.putExtra( "iconpkg", MainActivity.activity.getPackageName() );
                broadcastIntentNine.putExtra("launch",true );
                MainActivity.activity.sendBroadcast(broadcastIntentNine);
            } else {
                new LauncherDialog(R.drawable.app_icon_nine,
                        fragment.a(R.string.launcher_nine),
                        fragment.a(R.string.launcher_notfound),
                        "com.gridappsinc.launcher.free").a(fragment.k(), "launcher");
            }
        }

        if (position == 13) {
            ThemeApp.getTracker()
                    .a(M.a("ui_action", "apply_theme", "solo", null).a());

            if (PackageUtils.isInstalled("home.solo.launcher.free", fragment.i())) {

                // Solo is also a broadcast, with this app's package name and the app_name string
                // as extras, sent through fragment.i() and followed by a long toast.
                Intent solointent = new Intent("home.solo.launcher.free.APPLY_THEME");
                solointent.putExtra("EXTRA_PACKAGENAME", fragment.i().getPackageName());
                solointent.putExtra("EXTRA_THEMENAME", fragment.a(R.string.app_name));
                try {
                    fragment.i().sendBroadcast(solointent);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(fragment.i(), "Cannot Find Play Store to open",
                            Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(fragment.i(), fragment.a(R.string.applysolotoast),
                        Toast.LENGTH_LONG ).show();
            } else {
                new LauncherDialog(R.drawable.app_icon_solo,
                                fragment.a(R.string.launcher_solo),
                                fragment.a(R.string.launcher_notfound),
                                "home.solo.launcher.free").a(fragment.k(), "launcher");
            }
        }
    }
}
