package com.ixberio.klikinapp.model.entities;

/**
 * Booking window: a booking can be made from now plus min up to now plus max.
 */
public class AdvanceDTO {
    private DurationDTO min;
    private DurationDTO max;

    //region Getters and setters
    public DurationDTO getMin() {
        return min;
    }

    public void setMin(DurationDTO min) {
        this.min = min;
    }

    public DurationDTO getMax() {
        return max;
    }

    public void setMax(DurationDTO max) {
        this.max = max;
    }
    //endregion
}
