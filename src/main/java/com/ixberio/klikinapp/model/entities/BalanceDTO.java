/*
 * A customer's points at one commerce; the two ids can only be set, while points can be both set
 * and read.
 */
package com.ixberio.klikinapp.model.entities;

public class BalanceDTO {
    private String customerId;
    private String commerceId;
    private int points;

    //region Getters and setters
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
    //endregion
}
