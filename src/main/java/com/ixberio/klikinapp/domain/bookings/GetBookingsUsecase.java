/*
 * Lists a customer's bookings by wrapping the injected BookingsRepository call. Its subscription
 * runs on the io scheduler and the List of BookingDTO arrives on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the bookings of a customer
 */
public class GetBookingsUsecase {

    BookingsRepository mBookingsRepository;

    @Inject
    public GetBookingsUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    /**
     * The list is emitted as a single item, not as one booking per item.
     */
    public Observable<List<BookingDTO>> executeByCustomer(String customerId) {
        return mBookingsRepository.getBookings(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
