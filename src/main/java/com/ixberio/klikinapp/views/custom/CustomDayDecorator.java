package com.ixberio.klikinapp.views.custom;

import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dims the calendar days whose weekday has no booking slot; without slots no day is dimmed.
 */
public class CustomDayDecorator implements CalendarCellDecorator {

    private static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    private final List<SlotDTO> mSlots;

    public CustomDayDecorator(List<SlotDTO> slots) {
        mSlots = slots;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        if (mSlots == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String day = DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        boolean open = false;
        for (SlotDTO slot : mSlots) {
            open |= slot.getDaysOfWeek() != null && slot.getDaysOfWeek().contains(day);
        }
        // Cells are reused from month to month, so the alpha is always set.
        cellView.getDayOfMonthTextView().setAlpha(open ? 1f : 0.4f);
    }
}
