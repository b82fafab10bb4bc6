package com.synelio.cyrcleit.fragment.afollestad.cardsui;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Handles clicks in the popup built by CardMenuClickListener. It reads the card and adapter
 * through that owner.
 */
final class CardMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private CardMenuClickListener owner;

    CardMenuItemClickListener(CardMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (owner.card.getMenuRes() > 0 && owner.card.getMenuListener() != null) {
        } else if (CardAdapter.getMenuListener(owner.adapter) != null) {
        }
        // Always returns false, so the click is reported as not handled.
        return false;
    }
}
