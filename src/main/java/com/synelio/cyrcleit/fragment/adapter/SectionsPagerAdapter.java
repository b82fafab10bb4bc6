/*
 * Maps seven page positions to fragments and titles. In a(int), positions 0 to 5 each get an
 * IconsFragment built from the matching ThemeUtils icon section, and position 6 gets a
 * DocksFragment. In b(int), each position gets its title from icon_section1 to icon_section7.
 * getCount fixes the total at 7, so both switches must stay in step with it.
 */
package com.synelio.cyrcleit.fragment.adapter;

import android.content.Context;
import android.support.v4.a.G;
import android.support.v4.a.q;
import android.support.v4.a.z;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.fragment.icons.DocksFragment;
import com.synelio.cyrcleit.fragment.icons.IconsFragment;
import com.synelio.cyrcleit.util.ThemeUtils;

public final class SectionsPagerAdapter extends G {
    private Context context;

    public SectionsPagerAdapter(z fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public final q a(int position) {
        // Any position outside 0 to 6 falls to default and returns null.
        q fragment = null;
        switch (position) {
            case 0:
                // A new fragment is built on every call; nothing is cached here.
                fragment = new IconsFragment(ThemeUtils.iconsSection1());
                break;
            case 1:
                fragment = new IconsFragment(ThemeUtils.iconsSection2());
                break;
            case 2:
                fragment = new IconsFragment(ThemeUtils.iconsSection3());
                break;
            case 3:
                fragment = new IconsFragment(ThemeUtils.iconsSection4());
                break;
            case 4:
                fragment = new IconsFragment(ThemeUtils.iconsSection5());
                break;
            case 5:
                fragment = new IconsFragment(ThemeUtils.iconsSection6());
                break;
            case 6:
                fragment = new DocksFragment();
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public final CharSequence b(int position) {
        // Positions outside 0 to 6 also give a null title here, matching a(int).
        String pageTitle = null;
        switch (position) {
            case 0:
                pageTitle = context.getString(R.string.icon_section1);
                break;
            case 1:
                pageTitle = context.getString(R.string.icon_section2);
                break;
            case 2:
                pageTitle = context.getString(R.string.icon_section3);
                break;
            case 3:
                pageTitle = context.getString(R.string.icon_section4);
                break;
            case 4:
                pageTitle = context.getString(R.string.icon_section5);
                break;
            case 5:
                pageTitle = context.getString(R.string.icon_section6);
                break;
            case 6:
                pageTitle = context.getString(R.string.icon_section7);
                break;
            default:
                break;
        }
        return pageTitle;
    }

    @Override
    public final int getCount() {
        // Adding a page means raising this count and adding a case to both a(int) and b(int).
        return 7;
    }
}
