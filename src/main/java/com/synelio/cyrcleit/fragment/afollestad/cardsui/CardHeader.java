package com.synelio.cyrcleit.fragment.afollestad.cardsui;

import android.graphics.drawable.Drawable;
import android.support.v4.a.f;

import com.synelio.cyrcleit.fragment.afollestad.silk.card.SilkCard;

/**
 * A header card; it returns no title or body and rejects thumbnails.
 */
public final class CardHeader extends SilkCard {

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final f getBody() {
        return null;
    }

    /**
     * Throws for any thumbnail, including null. Header cards never hold a thumbnail.
     */
    @Override
    public final SilkCard setThumbnail(Drawable thumbnail) {
        throw new RuntimeException("Card headers do not support setThumbnail().");
    }
}
