package com.ixberio.klikinapp.model.entities;

/**
 * A points transaction recording a customer's login, e.g. event "WHITE_LABEL_LOGIN" with 0 points.
 */
public class WhiteLabelLoginTransactionDTO {
    private String customerId;
    private String commerceId;
    private String event;
    private int points;

    //region Getters and setters
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPoints(int points) {
        this.points = points;
    }
    //endregion
}
