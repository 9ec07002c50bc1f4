/*
 * Holds a duration as a quantity and a unit name and converts the unit into either a Calendar
 * field constant or a string resource for its label. getParsedUnit and getLocaleUnit recognise the
 * same seven lowercase unit names and both fall back to minutes for anything else.
 */
package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.R;

import java.util.Calendar;

public class DurationDTO {
    private int qty;
    private String unit;

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the Calendar field constant for the unit, for example Calendar.WEEK_OF_YEAR for
     * "weeks"; matching is case-sensitive, so "Weeks" yields Calendar.MINUTE.
     */
    public int getParsedUnit() {
        // There is no null check here as in getLocaleUnit, so a null unit throws
        // NullPointerException from the switch.
        switch (unit){
            case "years":
                return Calendar.YEAR;
            case "months":
                return Calendar.MONTH;
            case "weeks":
                return Calendar.WEEK_OF_YEAR;
            case "days":
                return  Calendar.DAY_OF_MONTH;
            case "hours":
                return Calendar.HOUR_OF_DAY;
            case "minutes":
                return  Calendar.MINUTE;
            case "seconds":
                return  Calendar.SECOND;
            // An unknown unit is read as minutes, as getLocaleUnit labels it.
            default:
                return Calendar.MINUTE;
        }
    }
    public int getLocaleUnit(){
        // Both a null unit and an unknown unit are labelled as minutes; getParsedUnit reads an
        // unknown unit as minutes too.
        if (unit ==  null) return R.string.minutes;
        switch (unit) {
            case "years":
                return R.string.years;
            case "months":
                return R.string.months;
            case "weeks":
                return R.string.weeks;
            case "days":
                return R.string.days;
            case "hours":
                return R.string.hours;
            case "minutes":
                return R.string.minutes;
            case "seconds":
                return R.string.seconds;
            default:
                return R.string.minutes;
        }
    }
}
