/*
 * Drives a booking form for a commerce. It pre-fills the signed-in customer's name and phone,
 * builds a BookingDTO as the user picks guests, date and time, then validates the form and sends
 * the booking through the create-booking use case. The view must be attached before onCreate,
 * because onCreate writes the customer into it. onCreate must run before setConfig, setCommerce or
 * any date call, since they all write into the BookingDTO it creates. Time choices are filtered
 * for the chosen day in the commerce's timezone, using a fixed every-day slot and advance rule
 * built in this class.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TimeRangeDTO;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewExternalBookingPresenter extends BasePresenter {

    private final CreateBookingUsecase mCreateBookingUsecase;
    private CommerceDTO mCommerce;
    private Date mInitDate;
    private Date mEndDate;
    private Context mContext;
    /**
     * Booking being assembled. It is created in onCreate and filled in place by each setter until
     * saveBooking sends it.
     */
    private BookingDTO mBooking;

    NewBookingView mView;

    @Inject
    public NewExternalBookingPresenter(CreateBookingUsecase createBookingUsecase, Context context) {
        super();
        mCreateBookingUsecase = createBookingUsecase;
        mContext = context;
    }

    @Override
    public void attachView(View view) {
        mView = (NewBookingView) view;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        initCustomer();
        mBooking = new BookingDTO();
        // Starts at one guest, the same as the picker minimum set in setConfig, so pax is set even
        // if the picker is never touched.
        mBooking.setPax(1);
    }

    public void setConfig(NumberPicker paxPicker) {
        paxPicker.setMinValue(1);
        // Each picker change is written straight into the booking, so nothing has to be read back
        // from the picker when saving.
        paxPicker.setOnValueChangedListener((newValue, oldValue) -> mBooking.setPax(newValue));

        // The calendar window runs from the moment setConfig is called to one year later, computed
        // by adding one to the current year.
        mInitDate = new Date();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        mEndDate = endDate.getTime();
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        mView.setToolbar();
        // initBooking reads mCommerce, so it must run after the assignment above.
        initBooking();
    }

    private void initBooking() {
        mBooking.setCommerce(new CommerceRequestDTO(mCommerce));
        mBooking.setCommerceId(mCommerce.getId());
        mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Missing name parts become empty strings so the text never reads "null". For example,
        // name "Ana" with no surname gives "Ana ", which the trim turns into "Ana".
        String name = customer.getName() == null ? "" : customer.getName();
        String surname = customer.getLastName() == null ? "" : customer.getLastName();
        mView.setName((name + " " + surname).trim());
        mView.setPhone(customer.getPhone());
    }

    public void setDate(Date date) {
        mBooking.setDate(date);
        mView.setDate(mBooking.getDateString());
    }

    public void showCalendar() {
        // Passes the booking's current date, which stays null until setDate runs, along with the
        // window from setConfig.
        mView.showCalendar(new ArrayList<>(), mBooking.getDate(), mInitDate, mEndDate, null);
    }

    public void showTimes() {
        // A day is required first because the valid slot times are computed for that specific
        // date.
        if (mBooking.getDate() == null) {
            mView.showErrorDialog(R.string.no_date_error);
        } else {
            // The slot offsets are worked out in the commerce's own timezone, the one the picker
            // below is shown in.
            List<SlotTimeValueDTO> list = SlotsUtils.getValidSlotTimes(createGenericSlots(), mBooking.getDate(), createGenericAdvance(), mCommerce.getConfig().getTimezone(), "");
            // A null result and an empty list are treated alike as no bookable hour.
            if (list == null || list.size() <= 0) {
                mView.showErrorDialog(R.string.no_hours);
            } else {
                mView.showTimePickerDialog(list, mCommerce.getConfig().getTimezone());
            }
        }
    }

    /**
     * Builds one slot open every day of the week from 9:00 to 23:40, which serves as the opening
     * hours for any commerce in this flow.
     */
    private List<SlotDTO> createGenericSlots() {

        SlotDTO slot = new SlotDTO();
        slot.setName("");
        List<String> days = new ArrayList<>();
        days.add("MON");
        days.add("TUE");
        days.add("WED");
        days.add("THU");
        days.add("FRI");
        days.add("SAT");
        days.add("SUN");
        slot.setDaysOfWeek(days);
        TimeRangeDTO range = new TimeRangeDTO();
        range.setStart("9:00");
        range.setEnd("23:40");
        List<TimeRangeDTO> ranges = new ArrayList<>();
        ranges.add(range);
        slot.setTimeRanges(ranges);
        List<SlotDTO> slots = new ArrayList<>();
        slots.add(slot);
        return slots;
    }

    /**
     * Advance rule passed to the slot filter, with a one-hour minimum and a one-year maximum.
     */
    private AdvanceDTO createGenericAdvance() {
        AdvanceDTO advance = new AdvanceDTO();
        DurationDTO min = new DurationDTO();
        min.setQty(1);
        min.setUnit("hours");
        DurationDTO max = new DurationDTO();
        max.setQty(1);
        max.setUnit("years");
        advance.setMin(min);
        advance.setMax(max);
        return advance;
    }

    public void setBookingTime(Date time) {
        // Only the hour and minute of the picked time are kept, read in the device's default
        // timezone. For example, a pick of 20:30 becomes hour 20, minute 30.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Those values are written onto the day already chosen, so setDate must have run. Seconds
        // and milliseconds keep whatever the booking's date held.
        calendar.setTime(mBooking.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        mBooking.setDate(calendar.getTime());
        // The shown time is formatted in the commerce's timezone, matching the zone the picker
        // used.
        mView.setTime(mBooking.getTimeString(mCommerce.getConfig().getTimezone(), mContext));
    }

    public void createBooking(String name, String phone, String observations) {

        // Checks run in order and the first failure returns, so the user sees one error at a time.
        if (ValidationUtils.isEmpty(name)) {
            mView.showNameError();
            return;

        } else if (!ValidationUtils.isValidPhone(phone)) {
            mView.showPhoneError();
            return;

        } else if (mBooking.getTimeString().equals("") || mBooking.getDateString().equals("")) {
            mView.showErrorDialog(R.string.complete_date_time);
            return;
        }

        mBooking.setObservations(observations);
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        customer.setPhone(phone);
        // Email and code come from the session customer, while name and phone come from the form
        // fields.
        customer.setEmail((IxberioSession.getInstance().getCustomer().getEmail()));
        customer.setCode((IxberioSession.getInstance().getCustomer().getCode()));
        mBooking.setCustomer(customer);
        saveBooking();
    }

    private void saveBooking() {
        mView.showProgress();
        // The subscription is kept in mSubscription from BasePresenter.
        mSubscription = mCreateBookingUsecase.executeForExternal(mBooking)
                .subscribe(
                        bookingDTO -> {
                            mView.hideProgress();
                            // Shows the booking returned by the use case, not the local mBooking.
                            mView.showCheckScreen(bookingDTO, null);
                        },
                        throwable -> {
                            // Any failure hides the progress and shows one generic booking error.
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.error_booking);
                        }
                );
    }
}
