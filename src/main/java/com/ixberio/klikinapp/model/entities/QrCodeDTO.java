package com.ixberio.klikinapp.model.entities;

/**
 * The code a redeemed promotion is shown with at the counter.
 */
public class QrCodeDTO {
    private String qrCode;

    //region Getters and setters
    public String getQrCode() {
        return qrCode;
    }
    //endregion
}
