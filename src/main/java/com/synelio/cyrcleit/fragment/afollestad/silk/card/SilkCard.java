/*
 * Base card that adapters read through its getters. A thumbnail is held either as a ready Drawable
 * or as a context plus a resource id, and prepare turns the second into the first on demand, so
 * getDrawable is meaningful only after prepare. isHeader is decided by type, so any CardHeader
 * counts as a header.
 */
package com.synelio.cyrcleit.fragment.afollestad.silk.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.a.f;
import android.widget.PopupMenu;

import com.synelio.cyrcleit.fragment.afollestad.cardsui.CardHeader;

/**
 * A card of a CardAdapter. The text getters and isClickable() default to an empty, plain card;
 * subclasses override what they show.
 */
public abstract class SilkCard {

    private Drawable thumbnail;
    private Context thumbnailContext;
    /**
     * 0 means no resource thumbnail; prepare checks it before loading.
     */
    private int thumbnailRes;

    public abstract String getTitle();

    public abstract f getBody();

    public SilkCard setThumbnail(Drawable thumbnail) {
        // A drawable set here takes precedence over a resource, since prepare loads only while
        // thumbnail is null.
        this.thumbnail = thumbnail;
        return this;
    }

    /**
     * Sets a drawable resource as the thumbnail; prepare() loads it when the card is first shown.
     */
    protected final void setThumbnail(Context context, int drawableRes) {
        this.thumbnailContext = context;
        this.thumbnailRes = drawableRes;
    }

    /**
     * Called before getDrawable() when the card is bound: loads a thumbnail set by resource.
     */
    public void prepare() {
        // Loads at most once: after the first load thumbnail is non-null, so later binds reuse the
        // same drawable.
        if (thumbnail == null && thumbnailRes != 0)
            setThumbnail(thumbnailContext.getDrawable(thumbnailRes));
    }

    public Drawable getDrawable() {
        return thumbnail;
    }

    public final boolean isHeader() {
        return this instanceof CardHeader;
    }

    /** The card's own popup menu; 0 uses the adapter's menu. */
    public int getMenuRes() {
        return 0;
    }

    public PopupMenu.OnMenuItemClickListener getMenuListener() {
        return null;
    }

    /** The content line; null hides it. */
    public String getContent() {
        return null;
    }

    /** The status line; null hides it. */
    public String getStatus() {
        return null;
    }

    public boolean isClickable() {
        return false;
    }
}
