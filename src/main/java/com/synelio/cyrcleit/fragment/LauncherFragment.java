/*
 * Builds the launcher chooser screen: it inflates a card list, attaches a LauncherCardAdapter and
 * a LauncherCardClickListener bound to this fragment, and then adds fourteen cards, one per
 * launcher. Each card's status line says whether that launcher's package was found. The order of
 * the add calls fixes each card's position, and LauncherCardClickListener branches on those same
 * positions, so reordering or inserting a card here means changing the listener too. Installation
 * checks go through PackageUtils, whose static context field is assigned just before each check.
 */
package com.synelio.cyrcleit.fragment;

import android.os.Bundle;
import android.support.v4.a.q;
import android.support.v4.a.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a.M;
import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.fragment.adapter.LauncherCardAdapter;
import com.synelio.cyrcleit.fragment.afollestad.cardsui.CardListView;
import com.synelio.cyrcleit.fragment.afollestad.silk.card.LauncherCard;
import com.synelio.cyrcleit.util.PackageUtils;

/**
 * Has no fields of its own; the adapter and cards are created inside a(...), so each call builds a
 * fresh adapter and a fresh card set.
 */
public final class LauncherFragment extends q {


    @Override
    public final void d() {
        super.d();
        // super.d() runs first; then ThemeApp's tracker is handed a value built by M.b() with the
        // key "&cd" and the label "LauncherFrag".
        ThemeApp.getTracker().a(M.b().a("&cd", "LauncherFrag").a());
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is returned rather than added to container
        // here.
        View view = inflater.inflate(R.layout.fragment_launcher_card_list, container,
                false);

        CardListView cardList = null;
        // If inflation gives null, cardList stays null: the adapter is still built and filled, but
        // it is attached to nothing, and null is returned.
        if (view != null)
            cardList = (CardListView) view.findViewById(R.id.cardsList);

        final t activity = i();
        final LauncherCardAdapter cardAdapter = new LauncherCardAdapter(activity);
        // Cards are made clickable at both levels: the adapter here, and each card through
        // setClickable(true) below.
        cardAdapter.setCardsClickable(true);

        if (cardList != null) {
            cardList.setCardAdapter(cardAdapter);
            // The listener gets this fragment, so its branches can read strings and package data
            // back from it.
            cardList.setCardClickListener(new LauncherCardClickListener(this));
        }
        // One card per launcher; the status line tells whether that launcher is installed
        String status;
        // status is reassigned in both branches of every check, so no card carries over the
        // previous card's value.
        String launcherTitle = a(R.string.launcher_action);
        String launcherMessage = a(R.string.apply);
        // The static PackageUtils.context is assigned right before each isInstalledInContext call,
        // which is given only a package name.
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.actionlauncher.playstore")) {
            status = "Installed";
            // PackageUtils.status is only ever written with "Installed" here. After all fourteen
            // checks it holds "Installed" if any launcher was found; otherwise it keeps whatever
            // value it held before.
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        // Position 0, matching the Action branch of the listener; each card gets the launcher
        // title, the shared apply text, the status and the launcher's icon.
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_action).setClickable(true));

        launcherTitle = a(R.string.launcher_apex);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.anddoes.launcher")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_apex).setClickable(true));

        launcherTitle = a(R.string.launcher_nova);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.teslacoilsw.launcher")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_nova).setClickable(true));

        launcherTitle = a(R.string.launcher_kklauncher);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.kk.launcher")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_kk).setClickable(true));

        launcherTitle = a(R.string.launcher_smart);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        // Smart counts as installed for either the free or the pro package, the same test the
        // listener uses at position 4.
        if (PackageUtils.isInstalledInContext("ginlemon.flowerfree") || PackageUtils.isInstalledInContext("ginlemon.flowerpro")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_smart).setClickable(true));

        launcherTitle = a(R.string.launcher_aviate);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.tul.aviate")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_aviate).setClickable(true));

        launcherTitle = a(R.string.launcher_inspire);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.bam.android.inspirelauncher")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_inspire).setClickable(true));

        launcherTitle = a(R.string.launcher_adw);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("org.adw.launcher")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_adw).setClickable(true));

        launcherTitle = a(R.string.launcher_adwex);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("org.adwfreak.launcher")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_adwex).setClickable(true));

        launcherTitle = a(R.string.launcher_lucid);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        // Lucid uses the same either-package test as the listener at position 9.
        if (PackageUtils.isInstalledInContext("com.powerpoint45.launcher")
                || PackageUtils.isInstalledInContext("com.powerpoint45.launcherpro")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_lucid).setClickable(true));

        launcherTitle = a(R.string.launcher_go);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.gau.go.launcherex")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_go).setClickable(true));

        launcherTitle = a(R.string.launcher_next);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.gtp.nextlauncher")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_next).setClickable(true));

        launcherTitle = a(R.string.launcher_nine);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("com.gridappsinc.launcher.free")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_nine).setClickable(true));

        launcherTitle = a(R.string.launcher_solo);
        launcherMessage = a(R.string.apply);
        PackageUtils.context = i();
        if (PackageUtils.isInstalledInContext("home.solo.launcher.free")) {
            status = "Installed";
            PackageUtils.status = status;
        } else {
            status = "Not Installed";
        }
        // Solo is the fourteenth card, at position 13, which is the last position the listener
        // handles.
        cardAdapter.add(new LauncherCard(launcherTitle, launcherMessage, status).withThumbnail(i(), R.drawable.app_icon_solo).setClickable(true));

        return view;
    }

}
