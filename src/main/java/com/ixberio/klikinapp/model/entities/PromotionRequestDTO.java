package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * Redeem request of a promotion or reward; the server answers with the redeemed copy and its id.
 */
public class PromotionRequestDTO {
    private String id;
    private String promotionId;
    private String commerceId;
    private String customerId;
    private Date used;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUsed(Date used) {
        this.used = used;
    }
    //endregion
}
