/*
 * Shows a booking summary and submits it. setConfig must run before setBooking, because setBooking
 * formats the time with the config's timezone. checkBooking validates the name and phone typed by
 * the user, writes them and the observations into the held booking, and then sends it through the
 * create-booking use case, reporting success or a fixed booking error to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class ServiceConfirmationPresenter extends BasePresenter {
    private final CreateBookingUsecase mCreateBookingUsecase;
    private ServiceConfirmationView mView;
    private BookingDTO mBooking;
    private BookingConfigDTO mConfig;
    /**
     * Passed to the booking's time formatting in setBooking.
     */
    private Context mContext;

    @Inject
    public ServiceConfirmationPresenter(final CreateBookingUsecase createBookingUsecase, Context context) {
        mCreateBookingUsecase = createBookingUsecase;
        mContext = context;
    }

    @Override
    public void attachView(final View view) {
        mView = (ServiceConfirmationView) view;
    }

    public void setBooking(final BookingDTO booking) {
        mBooking = booking;
        // Customer fields are set inside a try that swallows any exception, so a booking without
        // customer data still fills the rest of the screen.
        try {
            mView.setPhone(mBooking.getCustomer().getPhone());
            mView.setName(mBooking.getCustomer().getFullName());
        } catch (Exception e) {
        }

        // Same guard for the commerce; the subtitle joins street and city with a dash, so street S
        // and city C give "S - C".
        try {
            mView.setToolbar(mBooking.getCommerce().getName(),
                             mBooking.getCommerce().getAddress().getStreet() + " - " + mBooking.getCommerce().getAddress().getCity());
        } catch (Exception e) {
        }
        // Nothing below is guarded: a null config, treatment, service or resource throws from here
        // on.
        mView.setTime(mBooking.getTimeString(mConfig.getTimezone(), mContext));
        mView.setDate(mBooking.getDateString());
        mView.setPrice(mBooking.getTreatment().getService().getPrice(), mBooking.getTreatment().getService().getCurrency());
        mView.setProfessional(mBooking.getTreatment().getResource().getName());
        mView.setService(mBooking.getTreatment().getService().getName());
    }

    public void setConfig(final BookingConfigDTO config) {
        mConfig = config;
    }

    public void checkBooking(final String name, final String phone, final String observations) {
        mView.hideNameError();
        mView.hidePhoneError();
        // Checks run in order and stop at the first failure, so at most one error shows, and the
        // name is checked before the phone.
        if (ValidationUtils.isEmpty(name)) {
            mView.setNameError();
            return;
        }
        if (!ValidationUtils.isValidPhone(phone)) {
            mView.setPhoneError();
            return;
        }
        // Writes into the customer of the held booking, so setBooking must have run with a booking
        // that has a customer.
        mBooking.getCustomer().setFullName(name);
        mBooking.getCustomer().setPhone(phone);
        mBooking.setObservations(observations);
        createBooking();
    }

    private void createBooking() {
        mView.showProgress();
        mSubscription = mCreateBookingUsecase.execute(mBooking)
                                             .subscribe(bookingDTO -> {
                                                            mView.hideProgress();
                                                            // The success screen gets the held booking with the
                                                            // user's edits, not the booking returned by the use
                                                            // case.
                                                            mView.showSuccessScreen(0, mBooking);
                                                        },
                                                        throwable -> {
                                                            mView.hideProgress();
                                                            mView.showErrorDialog(R.string.error_booking);
                                                        });
    }

}
