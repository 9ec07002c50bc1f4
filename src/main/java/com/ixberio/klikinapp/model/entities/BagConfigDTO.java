/*
 * Read-only bag settings: an on/off flag, an amount per bag that can be null, and a unit price.
 */
package com.ixberio.klikinapp.model.entities;

public class BagConfigDTO {
    private boolean active;
    private Long amountPerBag;
    private long unitaryPrice;

    //region Getters and setters
    public boolean isActive() {
        return active;
    }

    public Long getAmountPerBag() {
        return amountPerBag;
    }

    public long getUnitaryPrice() {
        return unitaryPrice;
    }
    //endregion
}
