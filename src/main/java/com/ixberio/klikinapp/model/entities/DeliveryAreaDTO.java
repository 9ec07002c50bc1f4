/*
 * Read-only delivery area keyed by code; OrderConfigDTO matches it by that code and uses its
 * amounts in place of the defaults.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A delivery area with its own delivery amounts, in cents.
 */
public class DeliveryAreaDTO {
    private String code;
    private long deliveryPrice;
    private int minAmountDelivery;
    /**
     * Boxed: null means delivery in this area is never free.
     */
    private Integer freeDeliveryMinAmount;

    public String getCode() {
        return code;
    }

    public long getDeliveryPrice() {
        return deliveryPrice;
    }

    public int getMinAmountDelivery() {
        return minAmountDelivery;
    }

    public Integer getFreeDeliveryMinAmount() {
        return freeDeliveryMinAmount;
    }
}
