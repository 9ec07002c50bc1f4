/*
 * Cancels a booking by id through the BookingsRepository passed to the injected constructor,
 * subscribing on the RxJava io scheduler and delivering events on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Cancel a booking
 */
public class CancelBookingUsecase {

    BookingsRepository mBookingsRepository;

    @Inject
    public CancelBookingUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    public Observable<Void> execute(String bookingId) {
        // Items are Void and carry no data, so callers act on completion or error.
        return mBookingsRepository.cancelBooking(bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
