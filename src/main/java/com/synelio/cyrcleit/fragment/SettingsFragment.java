/*
 * Settings screen that inflates fragment_settings_list and shows the current cache and temp sizes
 * in readable form. It wires three buttons: clear cache, clear temp and open the changelog. The
 * two clear listeners receive the label pairs found here and update them after clearing, using
 * formatSize to render sizes. It also reads four string arrays of theme titles and details into
 * SettingsListAdapter instances.
 */
package com.synelio.cyrcleit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.fragment.adapter.SettingsListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class SettingsFragment extends android.support.v4.a.q {

    public SettingsFragment() {
    }

    @Override
    public final void d() {
        super.d();
        // Reports the screen value SettingsFrag under the "&cd" key each time this runs.
        ThemeApp.getTracker().a(com.b.a.a.a.M.b().a("&cd", "SettingsFrag").a());
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_list, container, false);
    }

    /**
     * Renders byte counts in decimal, 1000-based units with one decimal place: 999 gives "999 B",
     * 1500 gives exponent 1 and "1.5 kB", and 2500000 gives exponent 2 and "2.5 MB". Values under
     * 1000, negatives included, skip the logarithm. The largest long reaches exponent 6, the last
     * letter of the prefix string, so any long maps to a unit. String.format uses the default
     * locale, so the decimal separator can vary.
     */
    public static String formatSize(long size, boolean heightFlag) {
        String result;
        if (size < 1000) {
            result = size + " B";
        } else {
            int exponent = (int) (Math.log(size) / Math.log(1000));
            String unitPrefix = "kMGTPE".charAt(exponent - 1) + "";
            result = String.format("%.1f %sB", size / Math.pow(1000, exponent), unitPrefix);
        }
        return result;
    }

    @Override
    public final void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        /* -------------------- VARIABLES ------------------- */
        TextView cacheText = (TextView) p().findViewById(R.id.cachetext);
        TextView cacheUpdatedText = (TextView) p().findViewById(R.id.cachetextupdated);
        Button cacheButton = (Button) p().findViewById(R.id.cachebutton);

        TextView tempText = (TextView) p().findViewById(R.id.appdirectorytext);
        TextView tempUpdatedText = (TextView) p().findViewById(R.id.appdirectorytextupdated);
        Button tempButton = (Button) p().findViewById(R.id.appdirectorybutton);

        Button changelogButton = (Button) p().findViewById(R.id.changelogbutton);

        long cacheSize = ThemeApp.getCacheSize();

        cacheText.setText("Current Cache Size " + formatSize(cacheSize, true));
        long tempSize = ThemeApp.getTempSize();
        String formattedTempSize = formatSize(tempSize, true);
        String tempSizeText = "Current Temp Size " + formattedTempSize;
        tempText.setText(tempSizeText);

        // Both clear listeners get the original label and the updated label, so they can hide one
        // and fill the other.
        cacheButton.setOnClickListener(new ClearCacheListener(this, cacheText, cacheUpdatedText));

        tempButton.setOnClickListener(new ClearTempListener(this ,tempText, tempUpdatedText));

        changelogButton.setOnClickListener(new ChangelogListener(this));

        ArrayList<String> overallSet1Titles;
        String[] appThemeTitles = j().getStringArray(R.array.settings_theme_app);
        overallSet1Titles = new ArrayList<String>();
        Collections.addAll(overallSet1Titles, appThemeTitles);

        ArrayList<String> overallSet0Titles;
        String[] themeTitles = j().getStringArray(R.array.settings_theme);
        overallSet0Titles = new ArrayList<>();
        Collections.addAll(overallSet0Titles, themeTitles);

        ArrayList<String> overallSet1Desc;
        String[] appThemeDetails = j().getStringArray(R.array.settings_details_theme_app);
        overallSet1Desc = new ArrayList<String>();
        Collections.addAll(overallSet1Desc, appThemeDetails);

        ArrayList<String> overallSet0Desc;
        String[] themeDetails = j().getStringArray(R.array.settings_details_theme);
        overallSet0Desc = new ArrayList<String>();
        Collections.addAll(overallSet0Desc, themeDetails);

        // Each adapter pairs a title array with the details array of the same group, matched by
        // index.
        SettingsListAdapter adapterSet1Overall = new SettingsListAdapter(i(), appThemeTitles, appThemeDetails);
        SettingsListAdapter adapterSet0Overall = new SettingsListAdapter(i(), themeTitles, themeDetails);
    }
}
