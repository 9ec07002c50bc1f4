package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Free pickup or delivery times for an order; each slot is an ISO date-time string.
 */
public class OrderSlotsDTO {
    private boolean available;
    private List<String> slots;

    //region Getters and setters
    public boolean isAvailable() {
        return available;
    }

    public List<String> getSlots() {
        return slots;
    }
    //endregion
}
