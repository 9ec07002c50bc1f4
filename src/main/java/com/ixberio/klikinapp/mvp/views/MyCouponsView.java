package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

import java.util.List;

/**
 * The customer's stored coupons, or a message when there are none.
 */
public interface MyCouponsView extends View {
    void showList();
    void hideList();
    void updateList(List<CouponDTO> coupons);
    void showNoItemsMessage();
    void hideNoItemsMessage();
    void showCouponDetails(CouponDTO coupon);
}
