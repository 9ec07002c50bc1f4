/*
 * Fills the rewards list against the kliks balance, shows the current kliks and opens a reward's
 * details with that balance.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * A commerce's rewards against the customer's kliks balance.
 */
public interface RewardsListView extends View {
    void updateList(List<PromotionDTO> rewards, BalanceDTO balance);
    void setCurrentKliks(int kliks);
    void showRewardDetails(PromotionDTO promotion, BalanceDTO balance);
}
