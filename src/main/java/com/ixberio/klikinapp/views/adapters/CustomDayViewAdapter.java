package com.ixberio.klikinapp.views.adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

/**
 * Day cells of the booking calendar: the day number is the TextView of view_calendar_day.
 */
public class CustomDayViewAdapter implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        TextView dayTextView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_calendar_day, parent, false);
        parent.addView(dayTextView);
        parent.setDayOfMonthTextView(dayTextView);
    }
}
