package com.synelio.cyrcleit.fragment.afollestad.cardsui;

/**
 * Set on CardListView through setCardClickListener; header cards never trigger it.
 */
public interface CardClickListener {
    /**
     * Called when a card is clicked.
     *
     * @param index Position of the card on the list view.
     */
    void onCardClick(int index);
}
