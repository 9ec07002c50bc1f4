/*
 * Request body carrying a scanned QR code and the customer id; it has setters only, so its values
 * are write-only here.
 */
package com.ixberio.klikinapp.model.entities;

public class QrCodeConfigRequestDTO {
    private String qrCode;
    private String customerId;

    //region Getters and setters
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    //endregion
}
