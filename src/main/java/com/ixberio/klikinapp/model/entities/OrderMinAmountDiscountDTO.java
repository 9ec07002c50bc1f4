package com.ixberio.klikinapp.model.entities;

/**
 * A percentage off orders whose subtotal reaches an amount (in cents).
 */
public class OrderMinAmountDiscountDTO {
    private int amount;
    private int discountRate;

    //region Getters and setters
    public int getAmount() {
        return amount;
    }

    public int getDiscountRate() {
        return discountRate;
    }
    //endregion
}
