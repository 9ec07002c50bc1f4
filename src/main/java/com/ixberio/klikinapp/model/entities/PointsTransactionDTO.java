package com.ixberio.klikinapp.model.entities;

/**
 * Earning kliks by scanning a commerce's QR code; the server answers with the points earned.
 */
public class PointsTransactionDTO {
    private String commerceId;
    private String customerId;
    private String qrCode;
    private int points;

    //region Getters and setters
    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getPoints() {
        return points;
    }
    //endregion
}
