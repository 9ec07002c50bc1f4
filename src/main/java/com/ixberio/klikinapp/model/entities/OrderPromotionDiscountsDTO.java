package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * The server's N x M discount for an order; the amount is in cents.
 */
public class OrderPromotionDiscountsDTO {
    private String displayName;
    private List<String> promotionsIds;
    private Long totalDiscountAmount;

    //region Getters and setters
    public String getDisplayName() {
        return displayName;
    }

    public List<String> getPromotionsIds() {
        return promotionsIds;
    }

    public Long getTotalDiscountAmount() {
        return totalDiscountAmount;
    }
    //endregion
}
