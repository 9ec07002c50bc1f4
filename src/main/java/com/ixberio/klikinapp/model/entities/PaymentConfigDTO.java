package com.ixberio.klikinapp.model.entities;

public class PaymentConfigDTO {
    private boolean active;
    private String currency;
    private boolean acceptTip;
    private long maxPercentWithKliks;

    //region Getters and setters
    public boolean isActive() {
        return active;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isAcceptTip() {
        return acceptTip;
    }

    /**
     * The largest share of a payment, in percent, that kliks may pay; 0 disables kliks.
     */
    public long getMaxPercentWithKliks() {
        return maxPercentWithKliks;
    }
    //endregion
}
