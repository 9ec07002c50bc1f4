package com.ixberio.klikinapp.model.entities;

/**
 * Discount unlocked by a code; a fixed amount wins over a percentage.
 */
public class CodeDiscountDTO {
    private String id;
    private String code;
    private String title;
    private long discountAmount;
    private long discountPercentage;
    private long minAmount;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public long getDiscountPercentage() {
        return discountPercentage;
    }

    public long getMinAmount() {
        return minAmount;
    }
    //endregion
}
