/*
 * Drives a booking form around one BookingDTO that is filled from the commerce, the chosen date
 * and time slot, and the party size, then validated before it goes to a check screen. The calls
 * must run in order: attachView, then onCreate, which creates the booking and prefills the name
 * and phone. setConfig and setCommerce must follow before showCalendar, showTimes or
 * setBookingTime, which read mConfig and mBooking. setDate clears the chosen time and mTimeSet, so
 * a time has to be picked again after every date change, and createBooking will not continue until
 * one has been.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class NewBookingPresenter extends BasePresenter {
    //View
    NewBookingView mView;
    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;
    private BookingDTO mBooking;
    private Context mContext;
    /**
     * True only after setBookingTime, and reset by setConfig and setDate. createBooking needs it
     * to be true.
     */
    private boolean mTimeSet;
    /**
     * Together with mEndDate, bounds the dates the calendar offers. Both come from the config's
     * advance min and max, counted from now.
     */
    private Date mInitDate;
    private Date mEndDate;

    @Inject
    public NewBookingPresenter(Context context){
        // Used only to format the booking time for display in setBookingTime.
        mContext = context;
    }

    @Override
    public void attachView(View v) {
        mView = (NewBookingView) v;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initCustomer writes to the view, so attachView must already have run.
        initCustomer();
        mBooking = new BookingDTO();
        // The party size starts at 1, matching the picker minimum set in setConfig.
        mBooking.setPax(1);
    }


    public void setConfig(BookingConfigDTO config, NumberPicker paxPicker) {
        mConfig = config;
        mTimeSet = false;
        paxPicker.setMinValue(1);
        // The picker allows 1 to maxPax. Its listener writes the first lambda argument into the
        // booking and ignores the second.
        paxPicker.setMaxValue(mConfig.getMaxPax());

        paxPicker.setOnValueChangedListener((newValue, oldValue) -> mBooking.setPax(newValue));
        try {
            // getDate already turns a failing duration into the current time. This fallback
            // therefore catches failures in reading the advance itself, such as a null advance,
            // and then offers today up to one year ahead.
            mInitDate = getDate(mConfig.getAdvance().getMin());
            mEndDate = getDate(mConfig.getAdvance().getMax());
        } catch (Exception e) {
            mInitDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            mEndDate = calendar.getTime();
        }


        if (ValidationUtils.isEmpty(mConfig.getConditions())) {
            mView.hideGeneralConditions();
        } else {
            mView.showGeneralConditions(mConfig.getConditions());
        }
    }

    private Date getDate(DurationDTO duration) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Adds qty units of the Calendar field returned by getParsedUnit to now. For example,
            // a day unit with qty 30 gives now plus 30 days. Any failure yields the current time
            // instead.
            calendar.add(duration.getParsedUnit(), duration.getQty());

            return calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();

            return new Date();
        }
    }

    public void setCommerce(CommerceDTO commerce) {
        // Must follow onCreate, because initBooking writes into mBooking.
        mCommerce = commerce;
        mView.setToolbar();
        initBooking();
    }

    private void initBooking() {
        mBooking.setCommerce(new CommerceRequestDTO(mCommerce));
        mBooking.setCommerceId(mCommerce.getId());
        mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // trim drops the joining space when either the name or the last name is empty.
        mView.setName((customer.getName() + " " + customer.getLastName()).trim());
        mView.setPhone(customer.getPhone());
    }

    public void setDate(Date date) {
        mBooking.setDate(date);
        mView.setDate(mBooking.getDateString());
        // A new date invalidates the slot picked before, so the time, the discount text and
        // mTimeSet are all cleared.
        mView.setTime("");
        mView.showAdditionalInfo(null);
        mTimeSet = false;
    }

    public void showCalendar() {
        mView.showCalendar(mConfig.getExceptionDays(), mBooking.getDate(), mInitDate, mEndDate, mConfig.getSlots());
    }

    public void showTimes() {
        // No slots are computed until a date has been chosen.
        if (mBooking.getDate() == null) {
            mView.showErrorDialog(R.string.no_date_error);
        } else {
            // Slots are filtered for the chosen date by the advance window and the commerce time
            // zone. A null or empty result shows the no-hours dialog.
            List<SlotTimeValueDTO> values = SlotsUtils.getValidSlotTimes(mConfig.getSlots(), mBooking.getDate(), mConfig.getAdvance(), mConfig.getTimezone(), "");
            if (values == null || values.size() <= 0) {
                mView.showErrorDialog(R.string.no_hours);
            } else {
                mView.showTimePickerDialog(values, mConfig.getTimezone());
            }
        }
    }

    public void setBookingTime(SlotTimeValueDTO slotValue, Date date) {
        mTimeSet = true;
        // The hour and minute are read from the picked time and applied to the booking date, both
        // in the commerce time zone. A 20:30 slot therefore stays 20:30 in that zone whatever the
        // device's zone is.
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone(mConfig.getTimezone()));
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        calendar.setTime(mBooking.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        mBooking.setDate(calendar.getTime());
        mBooking.setDiscount(slotValue.getDiscount());
        // Stores the general conditions, then the slot conditions, joined by a newline.
        mBooking.setConditions(slotValue.getGeneralConditions() + "\n" + slotValue.getConditions());

        mView.setTime(mBooking.getTimeString(mConfig.getTimezone(), mContext));

        if (slotValue.getDiscount() > 0) {
            // Example: discount 15, slot conditions "Mon only" and empty general conditions build
            // "Mon only. ", so the text becomes "-15%: Mon only. ".
            String conditions = slotValue.getConditions().isEmpty() ? "" : slotValue.getConditions() + ". ";
            conditions += slotValue.getGeneralConditions();
            String text = "-" + slotValue.getDiscount() + "%";
            // Skips the suffix when both condition texts are empty.
            text += conditions.isEmpty() ? "" : ": " + conditions;
            mView.showAdditionalInfo(text);
        } else {
            mView.showAdditionalInfo(null);
        }
    }

    public void createBooking(String name, String phone, String comments) {
        if (ValidationUtils.isEmpty(name)) {
            mView.showNameError();
        } else if (!ValidationUtils.isValidPhone(phone)) {
            mView.showPhoneError();
        } else if (mBooking.getTimeString().equals("") || mBooking.getDateString().equals("") || !mTimeSet) {
            mView.showErrorDialog(R.string.complete_date_time);

        } else {
            mBooking.setObservations(comments);
            CustomerRequestDTO customer = new CustomerRequestDTO();
            customer.setFullName(name);
            customer.setPhone(phone);
            // The email and customer code come from the session, not from the form.
            customer.setEmail(IxberioSession.getInstance().getCustomer().getEmail());
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());
            mBooking.setCustomer(customer);
            // The booking is not submitted here; it is passed to the check screen together with
            // the config.
            mView.showCheckScreen(mBooking, mConfig);
        }
    }
}
