package com.ixberio.klikinapp.model.entities;

public class PointsConfigDTO {
    private String currency;
    private long currencyToPoints;
    private long pointsToCurrency;
    private CheckinPolicyDTO checkinPolicy;

    //region Getters and setters
    public String getCurrency() {
        return currency;
    }

    /**
     * Kliks earned per unit of currency spent.
     */
    public long getCurrencyToPoints() {
        return currencyToPoints;
    }

    /**
     * The rate that turns kliks into a discount (see OrderCalculations.calculatePointsDiscount).
     */
    public long getPointsToCurrency() {
        return pointsToCurrency;
    }

    public CheckinPolicyDTO getCheckinPolicy() {
        return checkinPolicy;
    }
    //endregion
}
