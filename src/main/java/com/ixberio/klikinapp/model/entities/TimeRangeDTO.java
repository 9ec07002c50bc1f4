package com.ixberio.klikinapp.model.entities;

/**
 * Opening time range of a slot as "H:mm" clock times, e.g. "9:00" to "23:40".
 */
public class TimeRangeDTO {
    private String start;
    private String end;

    //region Getters and setters
    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
    //endregion
}
