/*
 * Request pairing a customer id with a promotion id; the fields have setters but no getters, so
 * nothing here reads them back.
 */
package com.ixberio.klikinapp.model.entities;

public class CouponRequestDTO {
    private String customerId;
    private String promotionId;

    //region Getters and setters
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
    //endregion
}
