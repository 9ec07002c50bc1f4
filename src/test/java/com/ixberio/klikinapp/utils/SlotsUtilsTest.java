/*
 * Checks SlotsUtils on slots parsed from JSON with Gson, against instants fixed in UTC: whether a
 * moment is inside a slot in a given time zone, which order times a day offers inside an advance
 * window, which instant the first available slot string stands for, and how slots are listed as
 * text. Several cases use moments whose weekday or clock time differs between UTC and the zone
 * passed in.
 */
package com.ixberio.klikinapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SlotsUtilsTest {

    private static final String MADRID = "Europe/Madrid";

    private static List<SlotDTO> slots(String json) {
        return new Gson().fromJson(json, new TypeToken<List<SlotDTO>>() {}.getType());
    }

    /**
     * Reads the ISO string as a UTC wall-clock time, so each test's instant is the same whatever
     * the JVM's default zone.
     */
    private static Date utc(String isoDateTime) {
        return new DateTime(isoDateTime, DateTimeZone.UTC).toDate();
    }

    @Test
    public void openNowIsJudgedInTheSlotTimeZone() {
        List<SlotDTO> mondayMorning = slots("[{'daysOfWeek':['MON'],'timeRanges':[{'start':'9:00','end':'13:00'}]}]");
        // Monday 12:30 UTC is 13:30 in Madrid: open by UTC clocks, closed in Madrid.
        Date monday = utc("2024-03-04T12:30:00");
        assertTrue(SlotsUtils.isInsideSlot(monday, mondayMorning, "UTC"));
        // In UTC 12:30 falls inside 9:00-13:00; Madrid in early March is UTC+1, making it 13:30,
        // past the end, so no slot is valid there.
        assertTrue(SlotsUtils.getValidSlots(monday, mondayMorning, MADRID).isEmpty());
        assertFalse(SlotsUtils.isInsideSlot(monday, mondayMorning, MADRID));

        // Monday 23:30 UTC is already Tuesday 0:30 in Madrid, so the weekday comes from Madrid too.
        List<SlotDTO> tuesdayNight = slots("[{'daysOfWeek':['TUE'],'timeRanges':[{'start':'0:00','end':'1:00'}]}]");
        // In UTC the moment is a Monday and would match no slot; the Tuesday slot is found only
        // because the weekday is taken in Madrid.
        assertEquals(1, SlotsUtils.getValidSlots(utc("2024-03-04T23:30:00"), tuesdayNight, MADRID).size());
    }

    @Test
    public void slotTimesOfTheDayInsideTheAdvanceWindow() {
        // Three days ahead lies past the one-hour minimum and inside a one-year maximum, but
        // beyond the one-day maximum used at the end.
        LocalDate day = LocalDate.now().plusDays(3);
        String today = dayCode(day);
        List<SlotDTO> slots = slots("[{'name':'Dinner','daysOfWeek':['" + today + "'],'discount':10,'conditions':'Drinks apart',"
                + "'timeRanges':[{'start':'20:00','end':'21:00'}]}]");

        List<SlotTimeValueDTO> times = SlotsUtils.getValidSlotTimes(slots, day.toDate(), advance(1, "hours", 1, "years"), MADRID, "");
        // Five times run from 20:00 to 21:00 with both ends included, each carrying the slot's
        // name, discount and conditions and the general conditions passed in.
        assertEquals(5, times.size());
        assertEquals("20:00", times.get(0).getTime());
        assertEquals("21:00", times.get(4).getTime());
        assertEquals("Dinner", times.get(0).getSlotName());
        assertEquals(10, times.get(0).getDiscount());
        assertEquals("Drinks apart", times.get(0).getConditions());
        assertEquals("", times.get(0).getGeneralConditions());

        // Another weekday, or a day past the window's end, offers nothing.
        assertTrue(SlotsUtils.getValidSlotTimes(slots, day.plusDays(1).toDate(), advance(1, "hours", 1, "years"), MADRID, "").isEmpty());
        // The day is three days away, so a one-day maximum advance leaves no time.
        assertTrue(SlotsUtils.getValidSlotTimes(slots, day.toDate(), advance(1, "hours", 1, "days"), MADRID, "").isEmpty());
    }

    @Test
    public void firstOrderSlotKeepsItsClockTimeInTheCommerceZone() {
        OrderSlotsDTO orderSlots = new Gson().fromJson(
                "{'available':true,'slots':['2024-03-05T13:45:00','2024-03-05T14:00:00']}", OrderSlotsDTO.class);
        // 13:45 in New York (UTC-5 in March before the switch) is 18:45 UTC. DateUtils only keeps the context.
        assertEquals(utc("2024-03-05T18:45:00"), SlotsUtils.getFirstAvailableSlotDate(null, orderSlots, "America/New_York"));

        // An empty slot list gives null.
        assertNull(SlotsUtils.getFirstAvailableSlotDate(null, new Gson().fromJson("{'available':true,'slots':[]}", OrderSlotsDTO.class), MADRID));
    }

    @Test
    public void availableHoursListEachSlotOnItsOwnLine() {
        // Short weekday names from the default locale, indexed by Calendar constants, so the
        // expected text follows whatever locale the JVM runs in.
        String[] days = DateFormatSymbols.getInstance().getShortWeekdays();
        List<SlotDTO> slots = slots("[{'daysOfWeek':['MON','TUE'],'timeRanges':[{'start':'9:00','end':'13:00'},{'start':'17:00','end':'20:00'}]},"
                + "{'daysOfWeek':['SAT'],'timeRanges':[{'start':'10:00','end':'14:00'}]}]");

        // A slot's days are joined with ', ', its ranges follow a colon joined the same way, and
        // separate slots are split by <br>.
        assertEquals(days[Calendar.MONDAY] + ", " + days[Calendar.TUESDAY] + ": 9:00 - 13:00, 17:00 - 20:00<br>"
                + days[Calendar.SATURDAY] + ": 10:00 - 14:00", SlotsUtils.getAvailableHours(slots, "DELIVERY"));
        assertEquals("", SlotsUtils.getAvailableHours(null, "DELIVERY"));
    }

    private static String dayCode(LocalDate day) {
        // Joda's getDayOfWeek counts Monday as 1 through Sunday as 7, hence the minus one.
        return new String[] {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"}[day.getDayOfWeek() - 1];
    }

    private static AdvanceDTO advance(int minQty, String minUnit, int maxQty, String maxUnit) {
        AdvanceDTO advance = new AdvanceDTO();
        advance.setMin(duration(minQty, minUnit));
        advance.setMax(duration(maxQty, maxUnit));
        return advance;
    }

    private static DurationDTO duration(int qty, String unit) {
        DurationDTO duration = new DurationDTO();
        duration.setQty(qty);
        duration.setUnit(unit);
        return duration;
    }
}
