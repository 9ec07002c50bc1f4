/*
 * Switches between the promotions list and an empty message, fills the list along with the
 * customer's balance, and opens one promotion's details.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * A commerce's promotions, or a message when there are none.
 */
public interface PromotionsListView extends View {
    void showList();
    void hideList();
    /**
     * The empty message text is passed in here, unlike in the other list views.
     */
    void showNoItemsMessage(String message);
    void hideNoItemsMessage();
    /**
     * The balance travels with the list and on to the details screen.
     */
    void updateList(List<PromotionDTO> promotions, BalanceDTO balance);
    void showPromotionDetails(PromotionDTO promotion, BalanceDTO balance);
}
