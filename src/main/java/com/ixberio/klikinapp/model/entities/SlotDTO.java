package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * An opening slot: the days it applies to ("MON".."SUN") and its time ranges on each of them. A
 * booking slot may carry a discount percentage and its conditions.
 */
public class SlotDTO {
    private String name;
    private List<String> daysOfWeek;
    private List<TimeRangeDTO> timeRanges;
    private int discount;
    private String conditions;

    //region Getters and setters
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<String> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public List<TimeRangeDTO> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(List<TimeRangeDTO> timeRanges) {
        this.timeRanges = timeRanges;
    }

    public int getDiscount() {
        return discount;
    }

    public String getConditions() {
        return conditions;
    }
    //endregion
}
