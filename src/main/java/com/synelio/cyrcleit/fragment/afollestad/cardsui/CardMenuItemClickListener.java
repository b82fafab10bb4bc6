/*
 * onMenuItemClick returns false for every item, so no menu click is consumed here; the owning
 * CardMenuClickListener is kept in owner.
 */
package com.synelio.cyrcleit.fragment.afollestad.cardsui;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Handles clicks in the popup built by CardMenuClickListener.
 */
final class CardMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private CardMenuClickListener owner;

    CardMenuItemClickListener(CardMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
