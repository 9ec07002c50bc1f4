package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

/**
 * One promotion, redeemed as a coupon that is used now or kept in the wallet.
 */
public interface PromotionDetailsView extends View {
    void setName(String name);
    void setDescription(String description);
    void setImage(String url);
    void showRedeemButton();
    void hideRedeemButton();
    void showConditions(String conditions);
    void showConfirmationDialog();
    void showUseNowDialog(CouponDTO coupon);
    /**
     * code is the QR code, or "" when the promotion has none.
     */
    void showConfirmationScreen(CouponDTO coupon, String code);
    void showStoredCouponDialog();
    void finish();
}
