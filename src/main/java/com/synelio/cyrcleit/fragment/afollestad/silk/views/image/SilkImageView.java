/*
 * ImageView subclass with only the XML-inflation constructor, so layouts can use it but code must
 * pass an AttributeSet.
 */
package com.synelio.cyrcleit.fragment.afollestad.silk.views.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView of a card's thumbnail (id card_image in fragment_launcher_cards).
 */
public class SilkImageView extends ImageView {

    public SilkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
