package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Date;
import java.util.List;

/**
 * A service of a commerce, with the choice of professional, day and time for its booking.
 */
public interface ServiceDetailsView extends View {
    void setName(String name);
    /**
     * unitResId is the string resource of the duration's unit.
     */
    void setDuration(int duration, int unitResId);
    /**
     * The price is in cents.
     */
    void setPrice(float price, String currency);
    void setDescription(String description);
    void setProfessional(String professional);
    void setDay(String day);
    void setTime(String time);
    void setToolbar(String title, String subtitle);
    void showProfessionalPickerDialog(List<ResourceDTO> professionals);
    /**
     * The first list holds the days that can't be picked.
     */
    void showCalendar(List<Date> exceptionDates, Date selectedDate, Date minDate, Date maxDate);
    void showTimePickerDialog(List<SlotTimeValueDTO> availableSlots, String timezone);
    void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config);
}
