/*
 * Styles a ListView for cards and sits between the list and its listeners. init registers this
 * view as the real item-click and long-click listener, while the overridden setters only store the
 * caller's listeners. onItemClick looks up the SilkCard at the clicked position and forwards the
 * click. onItemLongClick forwards only to the stored long-click listener.
 */
package com.synelio.cyrcleit.fragment.afollestad.cardsui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.fragment.afollestad.silk.card.SilkCard;

/**
 * A ListView that only accepts card adapters and passes item clicks on to its listeners.
 */
public class CardListView extends ListView implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * All three listeners stay null until set, and every forwarding call checks for null first.
     */
    private CardClickListener cardClickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    public CardListView(Context context) {
        super(context);
        init();
    }

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // No divider and zero height leave no gap between cards.
        setDivider(null);
        setDividerHeight(0);
        int colour = getResources().getColor(R.color.black);
        setBackgroundColor(colour);
        // The cache colour hint matches the black background, so the list is drawn in the same
        // colour while scrolling.
        setCacheColorHint(colour);
        setSelector(android.R.color.transparent);
        // These go to super because this class's own setters only store the listener. Calling them
        // here would leave the list with no real listener.
        super.setOnItemClickListener(this);
        super.setOnItemLongClickListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // onItemClick casts getAdapter() to CardAdapter, so any other adapter is rejected
        // here with a RuntimeException.
        if (!(adapter instanceof CardAdapter))
            throw new RuntimeException("The CardListView only accepts CardAdapters.");
        super.setAdapter(adapter);
    }

    public final void setCardAdapter(CardAdapter adapter) {
        // Calls ListView.setAdapter directly and skips the check in setAdapter; the parameter type
        // already limits it to CardAdapter.
        super.setAdapter(adapter);
    }

    @Override
    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public final void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public final void setCardClickListener(CardClickListener listener) {
        this.cardClickListener = listener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Uses the raw list position, so every item in the adapter must be a SilkCard or this cast
        // throws ClassCastException.
        final SilkCard card = (SilkCard) ((CardAdapter) getAdapter()).getItem(position);
        // Header cards reach only itemClickListener. cardClickListener fires only for other cards,
        // with the list position as index.
        if (card.isHeader()) {
            if (this.itemClickListener != null)
                this.itemClickListener.onItemClick(parent, view, position, id);
        } else {
            if (this.itemClickListener != null)
                this.itemClickListener.onItemClick(parent, view, position, id);
            if (this.cardClickListener != null)
                this.cardClickListener.onCardClick(position);
        }
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        if (this.itemLongClickListener != null)
            return this.itemLongClickListener.onItemLongClick(parent, view, position, id);
        // With no long-click listener set, returning false leaves the long press unconsumed.
        return false;
    }
}
