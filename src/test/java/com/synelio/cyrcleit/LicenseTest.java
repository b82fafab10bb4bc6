/*
 * Robolectric test of an unlicensed launch: Screens.launch leaves unset the licence flag that
 * launchLicensed stores, so MainActivity shows LicenseFragment and its dialog, whose title, body
 * and buy and quit buttons must match their string resources. After the dialog is dismissed
 * without an answer, touching the action bar home button must leave the left drawer gone.
 */
package com.synelio.cyrcleit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.synelio.cyrcleit.fragment.LicenseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    @Test
    public void unlicensedLaunchShowsLicenceScreenThenBuyOrQuit() {
        MainActivity activity = Screens.launch(Screens.launcherIntent());

        assertTrue(Screens.shown(activity) instanceof LicenseFragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.unlicensed_dialog_title),
                shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.unlicensed_dialog_body),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.buy_button),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.quit_button),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Before the answer, the action bar's home button opens no drawer past the licence screen.
        dialog.dismiss();
        // touch dispatches a real down and up at the button's centre, so the activity's own home
        // handling decides whether the drawer opens.
        Screens.touch(Screens.homeButton(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.left_drawer).getVisibility());
    }
}
