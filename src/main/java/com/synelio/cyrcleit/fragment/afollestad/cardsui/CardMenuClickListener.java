/*
 * Opens a popup menu at the card's anchor view when the view is clicked. The menu resource comes
 * from the card, or from the adapter when the card has none. The popup is built on a context from
 * ThemeUtils.popupContext, and its item clicks go to a CardMenuItemClickListener that holds this
 * listener.
 */
package com.synelio.cyrcleit.fragment.afollestad.cardsui;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.synelio.cyrcleit.fragment.afollestad.silk.card.SilkCard;
import com.synelio.cyrcleit.util.ThemeUtils;

final class CardMenuClickListener implements View.OnClickListener {

    private View anchorView;
    final SilkCard card;
    final CardAdapter adapter;

    CardMenuClickListener(CardAdapter adapter, SilkCard card, View anchorView) {
        this.adapter = adapter;
        this.card = card;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View v) {
        int menuResId = adapter.menuResId;
        // For example, if the card's menu resource is 0, the adapter's menuResId is used; any
        // non-zero card value replaces it.
        if (card.getMenuRes() != 0)
            menuResId = card.getMenuRes();
        Context cw = ThemeUtils.popupContext(adapter.getContext());
        final PopupMenu menu = new PopupMenu(cw, anchorView);
        menu.getMenuInflater().inflate(menuResId, menu.getMenu());
        menu.setOnMenuItemClickListener(new CardMenuItemClickListener(this));
        menu.show();
    }
}
