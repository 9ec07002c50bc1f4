/*
 * Fetches a commerce's booking configuration from the injected BookingsRepository, subscribing on
 * the io scheduler and delivering the BookingConfigDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the booking config of a commerce
 */
public class GetBookingConfigUsecase {

    BookingsRepository mBookingsRepository;

    @Inject
    public GetBookingConfigUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    /**
     * The commerceId is passed on unchecked, so a null or unknown id gets whatever the repository
     * does with it.
     */
    public Observable<BookingConfigDTO> execute(String commerceId) {
        return mBookingsRepository.getBookingConfig(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
