package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.text.format.DateFormat;

import org.joda.time.format.ISODateTimeFormat;

import java.util.Date;

/**
 * Order slot values are ISO date-times carrying the commerce's wall-clock time, e.g.
 * "2019-03-05T13:45:00"; they are read and shown as that wall-clock time on the device.
 */
public class DateUtils {

    private Context mContext;

    public DateUtils(Context context) {
        mContext = context;
    }

    /**
     * The wall-clock date and time of the value as a device-local Date; any offset in the value
     * is ignored, so "2019-03-05T13:45:00+01:00" gives 13:45 on the device too.
     */
    public Date timeSlotToDate(String timeSlot) {
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(timeSlot)
                .toLocalDateTime().toDate();
    }

    /**
     * The clock time of the date in the device's time zone, following its 12/24-hour setting.
     */
    public String dateSlotToTimeString(Date date) {
        return DateFormat.getTimeFormat(mContext).format(date);
    }
}
