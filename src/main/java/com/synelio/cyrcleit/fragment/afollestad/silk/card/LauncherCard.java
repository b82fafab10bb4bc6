/*
 * Card for one launcher whose title, message and status are fixed at construction, while the
 * thumbnail and clickability are set through methods that return the card for chaining. The
 * thumbnail is only recorded as a resource here and is loaded by SilkCard.prepare when an adapter
 * first binds the card.
 */
package com.synelio.cyrcleit.fragment.afollestad.silk.card;

import android.content.Context;
import android.support.v4.a.f;

/**
 * A launcher card: the launcher's name, the apply message, whether the launcher is installed, and
 * the launcher's icon.
 */
public final class LauncherCard extends SilkCard {

    private final String title;
    private final String message;
    private final String status;
    /**
     * False unless setClickable(true) is called, so CardAdapter keeps this card disabled by
     * default.
     */
    private boolean clickable;

    public LauncherCard(String title, String message, String status) {
        this.title = title;
        this.message = message;
        this.status = status;
    }

    /** Shows the drawable as the card's thumbnail. */
    public final LauncherCard withThumbnail(Context context, int drawableRes) {
        // Records only the context and resource id; nothing is loaded until prepare runs.
        setThumbnail(context, drawableRes);
        return this;
    }

    public final LauncherCard setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    /** The message is plain text, shown through getContent(). */
    @Override
    public final f getBody() {
        return null;
    }

    @Override
    public final String getContent() {
        return message;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final boolean isClickable() {
        return clickable;
    }
}
