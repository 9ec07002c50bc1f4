/*
 * Read-only coupon: its code, the promotion it redeems (both as an id and as an embedded object)
 * and the commerce it belongs to.
 */
package com.ixberio.klikinapp.model.entities;

public class CouponDTO {
    private String code;
    private String promotionId;
    private PromotionDTO promotion;
    private CommerceDTO commerce;

    //region Getters and setters
    public String getCode() {
        return code;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public PromotionDTO getPromotion() {
        return promotion;
    }

    public CommerceDTO getCommerce() {
        return commerce;
    }
    //endregion
}
