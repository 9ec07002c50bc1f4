/*
 * Creates a booking through the injected BookingsRepository, either in the app or with an external
 * provider. The caller picks the path by choosing the method. Both subscribe on io and deliver the
 * BookingDTO the repository emits on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create a booking, in the app or with an external provider
 */
public class CreateBookingUsecase {

    BookingsRepository mBookingsRepository;

    @Inject
    public CreateBookingUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    public Observable<BookingDTO> execute(BookingDTO booking) {
        return mBookingsRepository.createBooking(booking)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Has the same scheduling as execute but calls createExternalBooking. Nothing here inspects
     * the booking to choose the route.
     */
    public Observable<BookingDTO> executeForExternal(BookingDTO booking) {
        return mBookingsRepository.createExternalBooking(booking)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
