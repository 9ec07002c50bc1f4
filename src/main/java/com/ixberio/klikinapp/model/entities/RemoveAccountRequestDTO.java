package com.ixberio.klikinapp.model.entities;

public class RemoveAccountRequestDTO {
    private String customerId;

    //region Getters and setters
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    //endregion
}
