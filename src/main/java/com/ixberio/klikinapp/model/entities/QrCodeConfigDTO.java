package com.ixberio.klikinapp.model.entities;

/**
 * What a scanned QR code stands for. Without meta it is a plain code for paying amount and/or
 * earning points at the commerce.
 */
public class QrCodeConfigDTO {
    private CommerceDTO commerce;
    private float amount;
    private boolean payments;
    private boolean points;
    private Meta meta;

    //region Getters and setters
    public CommerceDTO getCommerce() {
        return commerce;
    }

    public float getAmount() {
        return amount;
    }

    public boolean isPayments() {
        return payments;
    }

    public boolean isPoints() {
        return points;
    }

    public Meta getMeta() {
        return meta;
    }
    //endregion

    /**
     * The entity the code points at: type COMMERCE, PROMOTION, REWARD, PROMOTION_REGISTER or ORDER,
     * the id of that promotion or reward, and for ORDER the table number.
     */
    public static class Meta {
        private String type;
        private String id;
        private String tableNumber;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getTableNumber() {
            return tableNumber;
        }
    }
}
