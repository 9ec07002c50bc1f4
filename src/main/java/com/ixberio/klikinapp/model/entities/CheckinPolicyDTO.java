package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class CheckinPolicyDTO {
    private String type;
    private int points;
    private List<SlotDTO> slots;

    //region Getters and setters
    /**
     * "ONE_PER_CHECKIN", "ONE_PER_DAY", or a slot based policy.
     */
    public String getType() {
        return type;
    }

    public int getPoints() {
        return points;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }
    //endregion
}
