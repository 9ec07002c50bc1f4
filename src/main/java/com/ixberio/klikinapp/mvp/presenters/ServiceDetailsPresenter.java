/*
 * Builds one BookingDTO step by step. onCreate creates it. setCommerce, setConfig and setService
 * fill in the fixed parts. setResource, setDate and setBookingTime then record the customer's
 * picks. createBooking adds the customer from the session and passes the booking and config to the
 * confirmation screen. onCreate must run before any setter that writes into mBooking. setConfig
 * must run before the calendar or time picker is used.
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
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import org.joda.time.LocalDate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Presenter for a service's details: drafts its booking with a professional, a day and a time, and
 * hands it to the confirmation screen.
 */
public class ServiceDetailsPresenter extends BasePresenter {
    private ServiceDetailsView mView;
    private Context mContext;
    private BookingConfigDTO mConfig;
    private ServiceDTO mService;
    private ResourceDTO mResource;
    private BookingDTO mBooking;
    /**
     * The picked day, or null until one is picked. showTimePicker refuses to open without it.
     */
    private Date mDay;
    /**
     * True only after a time is picked for the current day. setDate resets it, and createBooking
     * requires it.
     */
    private boolean mTimeSet;
    /**
     * The bounds of the calendar, fixed when setConfig runs rather than when the calendar opens.
     */
    private Date mMinDate;
    private Date mMaxDate;

    @Inject
    public ServiceDetailsPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(View view) {
        mView = (ServiceDetailsView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One booking per screen, for one person.
        mBooking = new BookingDTO();
        mBooking.setPax(1);
    }

    public void setCommerce(CommerceDTO commerce) {
        mView.setToolbar(commerce.getName(), commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
        mBooking.setCommerce(new CommerceRequestDTO(commerce));
        mBooking.setCommerceId(commerce.getId());
        // Needs a logged-in session customer.
        mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
    }

    /**
     * The days offered run from now plus the config's minimum advance to now plus its maximum.
     */
    public void setConfig(BookingConfigDTO config) {
        mConfig = config;
        // Each bound is the device's current time moved forward by the advance's quantity, in that
        // advance's parsed Calendar field. For example, an advance of 2 in hours gives now plus
        // two hours.
        mMinDate = fromNow(config.getAdvance().getMin());
        mMaxDate = fromNow(config.getAdvance().getMax());
    }

    /**
     * The first professional is chosen until another is picked, as the picker itself proposes.
     */
    public void setService(ServiceDTO service) {
        mService = service;
        mView.setName(service.getName());
        mView.setDuration(service.getDuration().getQty(), service.getDuration().getLocaleUnit());
        mView.setPrice(service.getPrice(), service.getCurrency());
        mView.setDescription(service.getDescription());
        // The service must list at least one resource. The first one is shown as the professional
        // until the picker sets another.
        setResource(service.getResources().get(0));
    }

    public void showProfessionalPicker() {
        mView.showProfessionalPickerDialog(mService.getResources());
    }

    public void setResource(ResourceDTO resource) {
        mResource = resource;
        mView.setProfessional(resource.getName());
    }

    public void showCalendar() {
        mView.showCalendar(mConfig.getExceptionDays(), mDay, mMinDate, mMaxDate);
    }

    /**
     * A new day clears the time, which must be picked again.
     */
    public void setDate(Date date) {
        mDay = date;
        mTimeSet = false;
        mBooking.setDate(date);
        // The displayed time is cleared at the same moment as mTimeSet, so a stale time is never
        // shown for a new day.
        mView.setDay(mBooking.getDateString());
        mView.setTime("");
    }

    public void showTimePicker() {
        if (mDay == null) {
            mView.showErrorDialog(R.string.no_date_error);
            return;
        }
        // The free times come from the config's slots for the picked day, limited by the advance
        // and the commerce's time zone. An empty result shows the no-hours error instead of an
        // empty picker.
        List<SlotTimeValueDTO> values = SlotsUtils.getValidSlotTimes(mConfig.getSlots(), mDay, mConfig.getAdvance(), mConfig.getTimezone(), "");
        if (values.isEmpty()) {
            mView.showErrorDialog(R.string.no_hours);
        } else {
            mView.showTimePickerDialog(values, mConfig.getTimezone());
        }
    }

    /**
     * The slot's hour and minute, read in the commerce's time zone, on the picked day (its
     * device-local date, as the free times were worked out).
     */
    public void setBookingTime(SlotTimeValueDTO slot, Date date) {
        // LocalDate.fromDateFields reads the picked day in the device's default time zone.
        LocalDate day = LocalDate.fromDateFields(mDay);
        // The calendar works in the commerce's zone, so the time of day taken from the picked date
        // is kept as that zone's wall-clock time.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(mConfig.getTimezone()));
        calendar.setTime(date);
        // Only year, month and day are replaced. Joda months run 1 to 12 and Calendar months 0 to
        // 11, so March (3) becomes Calendar month 2.
        calendar.set(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        mBooking.setDate(calendar.getTime());
        mBooking.setDiscount(slot.getDiscount());
        // The slot's general conditions come first, then its own, on separate lines.
        mBooking.setConditions(slot.getGeneralConditions() + "\n" + slot.getConditions());
        mTimeSet = true;
        mView.setTime(mBooking.getTimeString(mConfig.getTimezone(), mContext));
    }

    /**
     * The customer's name and phone come from the session; the confirmation screen lets them be
     * changed.
     */
    public void createBooking() {
        if (!mTimeSet) {
            mView.showErrorDialog(R.string.complete_date_time);
            return;
        }
        mBooking.getTreatment().setService(mService);
        mBooking.getTreatment().setResource(mResource);
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customerRequest = new CustomerRequestDTO();
        // trim drops the joining space when one part is empty, so a customer with an empty last
        // name gets just the first name.
        customerRequest.setFullName((customer.getName() + " " + customer.getLastName()).trim());
        customerRequest.setPhone(customer.getPhone());
        customerRequest.setEmail(customer.getEmail());
        customerRequest.setCode(customer.getCode());
        mBooking.setCustomer(customerRequest);
        mView.showConfirmationScreen(mBooking, mConfig);
    }

    /**
     * Uses the device's default time zone and the current instant. getParsedUnit must return a
     * Calendar field constant, since it is passed straight to Calendar.add.
     */
    private static Date fromNow(DurationDTO duration) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(duration.getParsedUnit(), duration.getQty());
        return calendar.getTime();
    }
}
