/*
 * Card adapter for the launcher screen. Each row is inflated from fragment_launcher_cards, the
 * card theme comes from ThemeUtils.cardsTheme, and each card's image view gets the card's own
 * drawable.
 */
package com.synelio.cyrcleit.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.fragment.afollestad.cardsui.CardAdapter;
import com.synelio.cyrcleit.fragment.afollestad.silk.card.SilkCard;
import com.synelio.cyrcleit.fragment.afollestad.silk.helper.SilkCardHelper;
import com.synelio.cyrcleit.util.ThemeUtils;

public final class LauncherCardAdapter extends CardAdapter {

    public LauncherCardAdapter(Context context) {
        super(context, R.layout.fragment_launcher_cards);
        setCardsTheme(ThemeUtils.cardsTheme(getContext()));
        new SilkCardHelper(context);
    }

    @Override
    protected final boolean bindImage(ImageView iv, SilkCard card) {
        // prepare() runs before getDrawable().
        card.prepare();
        // getDrawable is read only after prepare, so each card has a chance to build its drawable
        // first.
        iv.setImageDrawable(card.getDrawable());
        return true;
    }

    @Override
    public final View getView(int position, View convertView, SilkCard item) {
        // Every row is handed to the base class's getCardView unchanged.
        return super.getCardView(position, convertView, item);
    }

}
