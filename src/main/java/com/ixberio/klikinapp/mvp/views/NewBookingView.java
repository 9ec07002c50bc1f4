package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Date;
import java.util.List;

/**
 * The booking form, for both the table booking and the external one.
 */
public interface NewBookingView extends View {
    void setToolbar();
    void setName(String name);
    void setPhone(String phone);
    void setDate(String date);
    void setTime(String time);
    /**
     * Null or empty text hides it.
     */
    void showAdditionalInfo(String additionalInfo);
    void showGeneralConditions(String text);
    void hideGeneralConditions();

    /**
     * The exception days can't be picked; init and end bound the calendar.
     */
    void showCalendar(List<Date> exceptionDays, Date selectedDate, Date initDate, Date endDate, List<SlotDTO> slots);
    void showTimePickerDialog(List<SlotTimeValueDTO> timeValues, String timezone);

    void showNameError();
    void hideNameError();
    void showPhoneError();
    void hidePhoneError();
    void showDateError();
    void hideDateError();
    void showTimeError();
    void hideTimeError();

    /**
     * A null config for the external booking, which is already made.
     */
    void showCheckScreen(BookingDTO booking, BookingConfigDTO config);
}
