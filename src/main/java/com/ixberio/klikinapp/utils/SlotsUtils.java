package com.ixberio.klikinapp.utils;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TimeRangeDTO;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Opening slots: days "MON".."SUN" with "H:mm" time ranges (both ends included), read in the
 * commerce's time zone.
 */
public class SlotsUtils {

    private static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    /** Minutes between two bookable times of a range. */
    private static final int BOOKING_STEP = 15;

    /**
     * The slots open at the given moment in the time zone; empty when none is.
     */
    public static List<SlotDTO> getValidSlots(Date when, List<SlotDTO> slots, String timezoneId) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timezoneId));
        calendar.setTime(when);
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        List<SlotDTO> valid = new ArrayList<>();
        if (slots != null) {
            for (SlotDTO slot : slots) {
                if (appliesOn(slot, calendar)) {
                    for (TimeRangeDTO range : slot.getTimeRanges()) {
                        if (toMinutes(range.getStart()) <= minute && minute <= toMinutes(range.getEnd())) {
                            valid.add(slot);
                            break;
                        }
                    }
                }
            }
        }
        return valid;
    }

    public static boolean isInsideSlot(Date when, List<SlotDTO> slots, String timezoneId) {
        return !getValidSlots(when, slots, timezoneId).isEmpty();
    }

    /**
     * The "HH:mm" times, every BOOKING_STEP minutes, of the slots open on the picked day (its
     * device-local date), keeping those that fall inside the advance window from now when read in
     * the time zone. A missing min starts the window now; a missing max leaves it open.
     */
    public static List<SlotTimeValueDTO> getValidSlotTimes(List<SlotDTO> slots, Date day, AdvanceDTO advance,
                                                           String timezoneId, String generalConditions) {
        Date now = new Date();
        Date from = add(now, advance == null ? null : advance.getMin());
        Date to = advance == null || advance.getMax() == null ? null : add(now, advance.getMax());
        List<SlotTimeValueDTO> values = new ArrayList<>();
        if (slots == null) {
            return values;
        }
        LocalDate date = LocalDate.fromDateFields(day);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timezoneId));
        calendar.clear();
        calendar.set(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());

        for (SlotDTO slot : slots) {
            if (!appliesOn(slot, calendar)) {
                continue;
            }
            for (TimeRangeDTO range : slot.getTimeRanges()) {
                for (int minute = toMinutes(range.getStart()); minute <= toMinutes(range.getEnd()); minute += BOOKING_STEP) {
                    calendar.set(Calendar.HOUR_OF_DAY, minute / 60);
                    calendar.set(Calendar.MINUTE, minute % 60);
                    Date time = calendar.getTime();
                    if (time.before(from) || (to != null && time.after(to))) {
                        continue;
                    }
                    SlotTimeValueDTO value = new SlotTimeValueDTO();
                    value.setTime(String.format(Locale.US, "%02d:%02d", minute / 60, minute % 60));
                    value.setSlotName(slot.getName());
                    value.setDiscount(slot.getDiscount());
                    if (slot.getConditions() != null) {
                        value.setConditions(slot.getConditions());
                    }
                    value.setGeneralConditions(generalConditions);
                    values.add(value);
                }
            }
        }
        return values;
    }

    /**
     * The first free order slot as a moment: its wall-clock time read in the time zone, as the
     * slot dialog does; null when there is none.
     */
    public static Date getFirstAvailableSlotDate(Context context, OrderSlotsDTO orderSlots, String timezoneId) {
        List<SlotTimeValueDTO> values = SlotTimeValueDTO.getFromOrderSlots(orderSlots);
        if (values.isEmpty()) {
            return null;
        }
        Date wallClock = new DateUtils(context).timeSlotToDate(values.get(0).getTime());
        return LocalDateTime.fromDateFields(wallClock).toDate(TimeZone.getTimeZone(timezoneId));
    }

    /**
     * Opening hours as HTML, one line per slot: "Mon, Tue: 9:00 - 13:00, 17:00 - 20:00". Slots
     * carry no order type, so every slot is listed whatever the type.
     */
    public static String getAvailableHours(List<SlotDTO> slots, String orderType) {
        if (slots == null) {
            return "";
        }
        String[] dayNames = DateFormatSymbols.getInstance().getShortWeekdays();
        return Stream.of(slots)
                .map(slot -> Stream.of(slot.getDaysOfWeek())
                        .map(day -> dayNames[Arrays.asList(DAYS).indexOf(day) + 1])
                        .collect(Collectors.joining(", "))
                        + ": "
                        + Stream.of(slot.getTimeRanges())
                        .map(range -> range.getStart() + " - " + range.getEnd())
                        .collect(Collectors.joining(", ")))
                .collect(Collectors.joining("<br>"));
    }

    private static boolean appliesOn(SlotDTO slot, Calendar calendar) {
        return slot.getDaysOfWeek() != null && slot.getTimeRanges() != null
                && slot.getDaysOfWeek().contains(DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private static int toMinutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    private static Date add(Date date, DurationDTO duration) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (duration != null) {
            calendar.add(duration.getParsedUnit(), duration.getQty());
        }
        return calendar.getTime();
    }
}
