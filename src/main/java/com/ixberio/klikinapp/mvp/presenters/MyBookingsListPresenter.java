/*
 * Lists the session customer's bookings on a MyBookingsListView as either active or old, and
 * cancels single bookings. searchBookings records the chosen tab, fixes a cutoff 30 minutes before
 * now and runs one of two queries whose filters are exact complements, so each fetched booking
 * lands in exactly one tab. A successful cancel posts BookingCancelledEvent on the default
 * EventBus; onEvent, live between onCreate and onDestroy, then repeats the last search. The list
 * request goes into the inherited mSubscription, while the cancel request is kept in
 * mCancelSubscription and released in onPause.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.model.constants.BookingStatus;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.events.BookingCancelledEvent;
import com.ixberio.klikinapp.mvp.views.MyBookingsListView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MyBookingsListPresenter extends BasePresenter {

    MyBookingsListView mView;
    /**
     * Grace period in minutes: a confirmed or pending booking stays active until this long after
     * its date.
     */
    private static final int LIMIT_TIME_IN_MIN = 30;
    private final GetBookingsUsecase mGetBookingsUsecase;
    /**
     * Last tab asked for, true for active; onEvent reuses it to reload the same tab.
     */
    private boolean mPending;

    /**
     * Time in milliseconds to be considered "active" bookings
     */
    private long mLimitTime;

    private Subscription mCancelSubscription;
    private CancelBookingUsecase mCancelBookingUsecase;

    @Inject
    public MyBookingsListPresenter(GetBookingsUsecase getBookingsUsecase, CancelBookingUsecase cancelBookingUsecase) {
        mGetBookingsUsecase = getBookingsUsecase;
        mCancelBookingUsecase = cancelBookingUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mCancelSubscription != null) {
            mCancelSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (MyBookingsListView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets mPending before loading so a later cancel event reloads this same tab; the cutoff is
     * recomputed on every search, so a booking can move from active to old between two calls.
     */
    public void searchBookings(boolean pending) {
        mPending = pending;
        mView.showProgress();

        calculateLimitTime();

        if (pending) {
            getActiveBookings();
        } else {
            getOldBookings();
        }
    }

    /**
     * Example: at 12:00 the cutoff is 11:30, so a confirmed booking dated 11:45 counts as active
     * and one dated 11:15 counts as old.
     */
    private void calculateLimitTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -LIMIT_TIME_IN_MIN);

        mLimitTime = calendar.getTimeInMillis();
    }

    private void getActiveBookings() {
        mSubscription = mGetBookingsUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(bookingDTOs -> {
                    // A null response becomes an empty stream, so toList still emits an empty list
                    // and the no-items branch runs instead of the error path.
                    if (bookingDTOs != null) {
                        return Observable.from(bookingDTOs);
                    } else {
                        return Observable.from(new ArrayList<>());
                    }
                })
                .filter(booking -> {
                    boolean active = false;

                    // Only auto-confirmed, manual-confirmed and pending bookings can be active; a
                    // null status or date throws here, and the error handler hides the progress
                    // and shows the dialog.
                    if (booking.getStatus().equals(BookingStatus.AUTO_CONFIRMED) ||
                            booking.getStatus().equals(BookingStatus.MANUAL_CONFIRMED) ||
                            booking.getStatus().equals(BookingStatus.PENDING)) {
                        if (booking.getDate().getTime() >= mLimitTime) {
                            active = true;
                        }
                    }

                    return active;
                })
                .toList()
                .subscribe(bookingDTOs -> {
                            mView.hideProgress();

                            if (bookingDTOs != null && bookingDTOs.size() > 0) {
                                updateBookings(bookingDTOs, true);
                            } else {
                                mView.showNoItemsMessage(true);
                                mView.hideList();
                            }
                        },
                        error -> showError());
    }

    private void getOldBookings() {
        mSubscription = mGetBookingsUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(bookingDTOs -> {
                    if (bookingDTOs != null) {
                        return Observable.from(bookingDTOs);
                    } else {
                        return Observable.from(new ArrayList<>());
                    }
                })
                .filter(booking -> {
                    // Mirrors the active filter with the result inverted, so a booking with any
                    // other status is old whatever its date.
                    boolean old = true;

                    if (booking.getStatus().equals(BookingStatus.AUTO_CONFIRMED) ||
                            booking.getStatus().equals(BookingStatus.MANUAL_CONFIRMED) ||
                            booking.getStatus().equals(BookingStatus.PENDING)) {
                        if (booking.getDate().getTime() >= mLimitTime) {
                            old = false;
                        }
                    }

                    return old;
                })
                .toList()
                .subscribe(bookingDTOs -> {
                            mView.hideProgress();

                            if (bookingDTOs != null && bookingDTOs.size() > 0) {
                                updateBookings(bookingDTOs, false);
                            } else {
                                // Passes false: the empty list is the old bookings' one.
                                mView.showNoItemsMessage(false);
                                mView.hideList();
                            }
                        },
                        error -> showError());
    }

    private void updateBookings(List<BookingDTO> bookingDTOs, boolean pending) {
        mView.showList(pending);
        mView.updateList(bookingDTOs);
        mView.hideNoItemsMessage();
    }

    private void showError() {
        mView.hideProgress();
        mView.showErrorDialog("");
    }

    /**
     * The progress shown here is hidden by showError on failure or, on success, by the reload that
     * the posted event starts.
     */
    public void cancelBooking(BookingDTO bookingDTO) {
        mView.showProgress();

        mCancelSubscription = mCancelBookingUsecase.execute(bookingDTO.getId())
                .subscribe(booking -> {
                            mView.showCancelInfoDialog();
                            // Posted after the dialog; while this presenter is registered, the
                            // event runs searchBookings and refreshes the list, and any other
                            // registered subscriber receives it too.
                            EventBus.getDefault().post(new BookingCancelledEvent());
                        },
                        error -> showError());
    }

    /**
     * Only delivered between onCreate, which registers this presenter on the default EventBus, and
     * onDestroy, which unregisters it.
     */
    @Subscribe
    public void onEvent(BookingCancelledEvent event) {
        // Uses the stored tab flag, so the list on screen is reloaded with a fresh cutoff.
        searchBookings(mPending);
    }
}
