package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

/**
 * One stored coupon of the wallet, redeemed at the counter.
 */
public interface CouponDetailsView extends View {
    void setCommerce(String name);
    void setTitle(String title);
    void setDescription(String description);
    void setImage(String url);
    /**
     * code is the QR code to show, or "" for the countdown form.
     */
    void showConfirmationScreen(CouponDTO coupon, String code);
}
