/*
 * TextView whose three constructors all call applyTypeface. That method loads
 * Roboto-LightItalic.ttf from the app's assets and sets it as the typeface.
 */
package com.synelio.cyrcleit.fragment.afollestad.cardsui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class LightItalicTextView extends TextView {

    public LightItalicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context);
    }

    public LightItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public LightItalicTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        try {
            // The font file is loaded from assets again for every instance.
            Typeface t = Typeface.createFromAsset(context.getAssets(), "Roboto-LightItalic.ttf");
            setTypeface(t);
        } catch (RuntimeException e) {
            // Any RuntimeException from loading is rethrown with a message pointing at the assets
            // folder, with the original message appended.
            throw new RuntimeException("Make sure you copied the 'assets' folder from Silk to your own project; " + e.getMessage());
        }
    }
}
