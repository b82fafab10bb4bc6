/*
 * List adapter that turns SilkCards into rows. The framework's getView passes the card itself to
 * the overridable getView, which by default calls getCardView to inflate or reuse a row, fill and
 * hide its text lines, bind the image and show a menu button. Taps are allowed only after
 * setCardsClickable(true), and only on clickable cards that are not headers. The status typeface
 * comes from SilkCardHelper, and the menu button's clicks go to a CardMenuClickListener built for
 * that card.
 */
package com.synelio.cyrcleit.fragment.afollestad.cardsui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.fragment.afollestad.silk.card.SilkCard;
import com.synelio.cyrcleit.fragment.afollestad.silk.helper.SilkCardHelper;

import java.util.ArrayList;

/**
 * Shows SilkCards, one card layout each (ids card_title, card_content, card_status, card_image,
 * card_menu). Subclasses bind the image in bindImage and may build their own views in getView.
 */
public class CardAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutRes;
    private final ArrayList<SilkCard> cards = new ArrayList<SilkCard>();
    private LayoutInflater inflater;
    /**
     * False by default, so no row is enabled until setCardsClickable(true) is called.
     */
    private boolean cardsClickable;
    private PopupMenu.OnMenuItemClickListener menuListener;
    /** The popup menu of cards that have none of their own; 0 for no menu. */
    int menuResId;

    public CardAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    public final Context getContext() {
        return context;
    }

    /** Inflates the cards with this theme. */
    public final void setCardsTheme(int theme) {
        // Only inflations after this call use the theme; rows already built and recycled as
        // convertView keep their old styling.
        inflater = LayoutInflater.from(new ContextThemeWrapper(context, theme));
    }

    /** Whether clickable cards react to taps. */
    public final void setCardsClickable(boolean clickable) {
        cardsClickable = clickable;
    }

    /** Adds a card at the end. */
    public final void add(SilkCard card) {
        cards.add(card);
        // Notifies right away so the attached list redraws; adding many cards notifies once per
        // card.
        notifyDataSetChanged();
    }

    /**
     * Package-level static accessor so helpers in this package can read the private menuListener.
     */
    static PopupMenu.OnMenuItemClickListener getMenuListener(CardAdapter adapter) {
        return adapter.menuListener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; since add only appends, a card keeps its id while it is
        // listed.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        SilkCard card = cards.get(position);
        // A header is never enabled, even when it reports itself clickable.
        return cardsClickable && card.isClickable() && !card.isHeader();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, cards.get(position));
    }

    /** Builds the view of a card; by default the card layout through getCardView. */
    public View getView(int position, View convertView, SilkCard card) {
        return getCardView(position, convertView, card);
    }

    /**
     * Binds the card image; returns false when the card shows none, which hides the image.
     */
    protected boolean bindImage(ImageView view, SilkCard card) {
        // prepare must run before getDrawable so a thumbnail set by resource is loaded on first
        // bind.
        card.prepare();
        view.setImageDrawable(card.getDrawable());
        return card.getDrawable() != null;
    }

    public View getCardView(int position, View convertView, SilkCard card) {
        // A recycled row keeps whatever the previous card put in it, so every view below must be
        // set on each call or stale content would show.
        View view = convertView != null ? convertView : inflater.inflate(layoutRes, null);

        ((TextView) view.findViewById(R.id.card_title)).setText(card.getTitle());
        setText((TextView) view.findViewById(R.id.card_content), card.getContent());
        TextView status = (TextView) view.findViewById(R.id.card_status);
        // Keeps the layout's own typeface when no SilkCardHelper has been created yet.
        if (SilkCardHelper.getLightItalic() != null)
            status.setTypeface(SilkCardHelper.getLightItalic());
        setText(status, card.getStatus());

        ImageView image = (ImageView) view.findViewById(R.id.card_image);
        image.setVisibility(bindImage(image, card) ? View.VISIBLE : View.GONE);

        View menu = view.findViewById(R.id.card_menu);
        // The card's own menu or the adapter's default shows the button; the listener is made anew
        // on each bind because a recycled row may now hold a different card.
        if (card.getMenuRes() != 0 || menuResId != 0) {
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(new CardMenuClickListener(this, card, menu));
        } else {
            menu.setVisibility(View.GONE);
        }
        return view;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null collapses the line with GONE so it takes no space; any non-null text, even empty,
        // stays visible.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
