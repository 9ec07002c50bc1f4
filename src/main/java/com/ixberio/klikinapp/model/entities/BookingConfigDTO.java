/*
 * Read-only booking settings of a commerce: the on/off state, the party limit and points earned
 * per booking, conditions, the timezone, the advance window, the bookable slots, the exception
 * days and the services. Every field has only a getter and nothing here assigns a value, so lists
 * and objects that are never filled stay null, and the int fields stay 0.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;
import java.util.List;

public class BookingConfigDTO {
    private boolean active;
    private int maxPax;
    private int pointsPerBooking;
    private String conditions;
    private String timezone;
    private AdvanceDTO advance;
    private List<SlotDTO> slots;
    private List<Date> exceptionDays;
    private List<ServiceDTO> services;

    //region Getters and setters
    public boolean isActive() {
        return active;
    }

    public int getMaxPax() {
        return maxPax;
    }

    public int getPointsPerBooking() {
        return pointsPerBooking;
    }

    public String getConditions() {
        return conditions;
    }

    public String getTimezone() {
        return timezone;
    }

    public AdvanceDTO getAdvance() {
        return advance;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }

    public List<Date> getExceptionDays() {
        return exceptionDays;
    }

    /**
     * The services (treatments) of a BEAUTY commerce, each with its professionals.
     */
    public List<ServiceDTO> getServices() {
        return services;
    }
    //endregion
}
