package com.ixberio.klikinapp.model.entities;

/**
 * A privacy contract the customer has accepted.
 */
public class LopdInfoDTO {
    private String contractId;

    public String getContractId() {
        return contractId;
    }
}
