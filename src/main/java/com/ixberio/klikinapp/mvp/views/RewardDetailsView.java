package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PromotionDTO;

/**
 * One reward with its price in kliks, redeemed after a confirmation.
 */
public interface RewardDetailsView extends View {
    void setCurrentKliks(int kliks);
    void setName(String name);
    void setDescription(String description);
    void setPrice(int price);
    void setImage(String url);
    void showRedeemButton();
    void hideRedeemButton();
    void showConditions(String conditions);
    void showConfirmationDialog();
    /**
     * code is the QR code to show, or "" for the countdown form.
     */
    void showConfirmationScreen(PromotionDTO promotion, String code);
}
