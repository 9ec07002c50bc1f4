package com.ixberio.klikinapp.model.entities;

/**
 * Request that adds a customer to the app's franchise.
 */
public class WhitelabelCustomerDTO {
    private String customerId;

    public WhitelabelCustomerDTO(String customerId) {
        this.customerId = customerId;
    }
}
