/*
 * Shared typeface holder: constructing any instance loads the font into a static field, which
 * CardAdapter reads through getLightItalic.
 */
package com.synelio.cyrcleit.fragment.afollestad.silk.helper;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the cards' Roboto-LightItalic typeface from the assets once, for all card adapters.
 */
public final class SilkCardHelper {

    private static Typeface lightItalic;

    public SilkCardHelper(Context context) {
        // Later instances skip the load, so the first context's assets supply the font for the
        // whole process.
        if (lightItalic == null)
            lightItalic = Typeface.createFromAsset(context.getAssets(), "Roboto-LightItalic.ttf");
    }

    /** The typeface of the cards' status line; null until a helper has been created. */
    public static Typeface getLightItalic() {
        return lightItalic;
    }
}
